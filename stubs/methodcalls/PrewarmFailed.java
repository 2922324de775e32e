// Stand-in for the WebRTC plugin's error answer to a result, carrying the throwable's message.
package methodcalls;

public final class PrewarmFailed implements Runnable {
  public final methods.MethodResult result;
  public final Throwable throwable;

  public PrewarmFailed(methods.MethodResult result, Throwable throwable, int kind) {
    this.result = result;
    this.throwable = throwable;
  }

  @Override
  public void run() {
    result.error("prewarmRecordingFailed", throwable.getMessage(), null);
  }
}
