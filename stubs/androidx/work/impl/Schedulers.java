// Stand-in for WorkManager's schedulers: schedule hands the work still to run to each scheduler.
package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

public final class Schedulers {
  public static void schedule(androidx.work.Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
    List<WorkDatabase.Work> pending = new ArrayList<>();
    // Passes all enqueued work; WorkManager caps it and marks it scheduled.
    for (WorkDatabase.Work work : workDatabase.work.values()) {
      if (work.state.equals("ENQUEUED")) {
        pending.add(work);
      }
    }
    if (!pending.isEmpty()) {
      for (Scheduler scheduler : schedulers) {
        scheduler.schedule(pending);
      }
    }
  }
}
