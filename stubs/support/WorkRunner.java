// Stand-in for WorkManager's runner on a Handler: its timeout, whether it started, and the processor it hands tokens to.
package support;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkRunner {
  public final Handler handler;
  public final AtomicBoolean started = new AtomicBoolean();
  public final app.dispatch.DelayedTask timeoutTask;
  public store.DatabaseContext target;

  public WorkRunner(Handler handler, Runnable timeout) {
    this.handler = handler;
    this.timeoutTask = new app.dispatch.DelayedTask(timeout);
  }
}
