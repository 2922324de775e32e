// Stand-in for WorkManager's small callbacks: kind 4 finds the ids of unfinished work; the others keep the reply they are given.
package workmodel;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class SimpleCallback implements app.dispatch.ComponentCallback {
  public final int kind;
  public Object value;

  public SimpleCallback(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object argument) {
    switch (kind) {
      case 4: {
        List<String> ids = new ArrayList<>();
        for (WorkDatabase.Work work : ((WorkDatabase) argument).work.values()) {
          if (!work.isFinished()) {
            ids.add(work.id);
          }
        }
        return ids;
      }
      default:
        value = argument;
        return null;
    }
  }
}
