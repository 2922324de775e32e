// Stand-in for the workmanager plugin's callback over a runner and its worker: once the Dart side has answered, the timeout is called off; an error fails the worker.
package workmodel;

import java.util.function.Consumer;

public final class PairCallback implements Consumer<Object> {
  public final support.WorkRunner runner;
  public final dev.fluttercommunity.workmanager.BackgroundWorker worker;

  public PairCallback(int kind, support.WorkRunner runner, dev.fluttercommunity.workmanager.BackgroundWorker worker) {
    this.runner = runner;
    this.worker = worker;
  }

  @Override
  public void accept(Object result) {
    runner.handler.removeCallbacks(runner.timeoutTask);
    if (result instanceof webview.ApiError) {
      worker.completer.complete(new outcome.FailureResult());
    }
  }
}
