// Stand-in for the WebRTC plugin's success answer to a result, run on the main thread.
package methodcalls;

public final class PrewarmSucceeded implements Runnable {
  public final methods.MethodResult result;

  public PrewarmSucceeded(methods.MethodResult result, int kind) {
    this.result = result;
  }

  @Override
  public void run() {
    result.success(null);
  }
}
