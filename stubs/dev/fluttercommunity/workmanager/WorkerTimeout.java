// Stand-in for the workmanager plugin's timeout of a background worker, which fails the worker.
package dev.fluttercommunity.workmanager;

public final class WorkerTimeout implements Runnable {
  public final Object target;

  public WorkerTimeout(int kind, Object target) {
    this.target = target;
  }

  @Override
  public void run() {
    ((BackgroundWorker) target).completer.complete(new outcome.FailureResult());
  }
}
