// Stand-in for WorkManager's scheduler: a cancels a work by its id, schedule takes work to run.
package u1;

import java.util.List;

public interface e_2 {
  void a(String workSpecId);

  void schedule(List<androidx.work.impl.WorkDatabase.Work> work);
}
