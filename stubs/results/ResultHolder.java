// Stand-in for a plugin object that answers a method result.
package results;

public final class ResultHolder {
  public final methods.MethodResult result;

  public ResultHolder(methods.MethodResult result) {
    this.result = result;
  }
}
