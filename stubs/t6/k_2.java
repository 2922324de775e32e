// Stand-in for the WebRTC plugin's success answer to a result, run on the main thread.
package t6;

public final class k_2 implements Runnable {
  public final i6.j result;

  public k_2(i6.j result, int kind) {
    this.result = result;
  }

  @Override
  public void run() {
    result.success(null);
  }
}
