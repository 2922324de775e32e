// Stand-in for WorkManager's core: its configuration, database and task runner (on the main looper).
package workcore;

import android.os.Handler;
import android.os.Looper;

public final class WorkManagerCore {
  public final androidx.work.Configuration configuration = new androidx.work.Configuration();
  public final androidx.work.impl.WorkDatabase workDatabase;
  /**
   * Runs on the main looper, unlike WorkManager's background serial task executor.
   */
  public final support.WorkRunner taskRunner = new support.WorkRunner(new Handler(Looper.getMainLooper()), null);

  public WorkManagerCore(androidx.work.impl.WorkDatabase workDatabase) {
    this.workDatabase = workDatabase;
  }
}
