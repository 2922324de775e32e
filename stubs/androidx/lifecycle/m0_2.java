// Stand-in for AndroidX's small runnables; kind 7 is a background worker's timeout, which fails the worker.
package androidx.lifecycle;

public final class m0_2 implements Runnable {
  public final Object target;

  public m0_2(int kind, Object target) {
    this.target = target;
  }

  @Override
  public void run() {
    ((dev.fluttercommunity.workmanager.BackgroundWorker) target).completer.complete(new outcome.FailureResult());
  }
}
