// Stand-in for WorkManager's query of the work that has a tag.
package workmodel;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkSpecQuery implements Callable<List<WorkDatabase.Work>> {
  public final String tag;
  public final WorkSpecStore store;

  public WorkSpecQuery(String tag, WorkSpecStore store, int kind) {
    this.tag = tag;
    this.store = store;
  }

  @Override
  public List<WorkDatabase.Work> call() {
    List<WorkDatabase.Work> found = new ArrayList<>();
    for (WorkDatabase.Work work : store.database.work.values()) {
      if (work.tags.contains(tag)) {
        found.add(work);
      }
    }
    return found;
  }
}
