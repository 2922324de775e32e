// Stand-in for a plugin's request for a list, answered through its result.
package listing;

public final class ListRequest {
  public final methods.MethodResult result;

  public ListRequest(methods.MethodResult result) {
    this.result = result;
  }
}
