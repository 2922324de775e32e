// Stand-in for the WebRTC plugin's error answer to a result, carrying the throwable's message.
package t6;

public final class l_2 implements Runnable {
  public final i6.j result;
  public final Throwable throwable;

  public l_2(i6.j result, Throwable throwable, int kind) {
    this.result = result;
    this.throwable = throwable;
  }

  @Override
  public void run() {
    result.error("prewarmRecordingFailed", throwable.getMessage(), null);
  }
}
