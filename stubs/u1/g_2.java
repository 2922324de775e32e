// Stand-in for WorkManager's schedulers: b hands the work still to run to each scheduler.
package u1;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
  public static void b(t1.b_2 configuration, WorkDatabase workDatabase, List<e_2> schedulers) {
    List<WorkDatabase.Work> pending = new ArrayList<>();
    for (WorkDatabase.Work work : workDatabase.work.values()) {
      if (work.state.equals("ENQUEUED")) {
        pending.add(work);
      }
    }
    if (!pending.isEmpty()) {
      for (e_2 scheduler : schedulers) {
        scheduler.schedule(pending);
      }
    }
  }
}
