// Stand-in for WorkManager's scheduler: cancel cancels a work by its id, schedule takes work to run.
package androidx.work.impl;

import java.util.List;

public interface Scheduler {
  void cancel(String workSpecId);

  /**
   * Takes a List, where WorkManager's Scheduler takes WorkSpec varargs.
   */
  void schedule(List<androidx.work.impl.WorkDatabase.Work> work);
}
