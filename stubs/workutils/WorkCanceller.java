// Stand-in for WorkManager's cancel of one work: unfinished work becomes cancelled.
package workutils;

import androidx.work.impl.WorkDatabase;

public final class WorkCanceller {
  public static void cancel(String workSpecId, workcore.WorkManagerCore workManager) {
    WorkDatabase.Work work = workManager.workDatabase.work.get(workSpecId);
    if (work != null && !work.isFinished()) {
      // Unlike WorkManager, dependent work is not cancelled and running work is not stopped.
      work.state = "CANCELLED";
    }
  }
}
