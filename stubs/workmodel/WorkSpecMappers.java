// Stand-in for WorkManager's mappers; INFO_MAPPER turns work into work infos (id, state, tags).
package workmodel;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WorkSpecMappers {
  public static final app.dispatch.ComponentCallback INFO_MAPPER = specs -> {
    List<Map<String, Object>> infos = new ArrayList<>();
    for (WorkDatabase.Work work : (List<WorkDatabase.Work>) specs) {
      infos.add(Map.of("id", work.id, "state", work.state, "tags", work.tags));
    }
    return infos;
  };
}
