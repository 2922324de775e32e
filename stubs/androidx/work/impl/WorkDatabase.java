// Stand-in for WorkManager's Room database: its work (id, tags, state) and preferences, in memory.
package androidx.work.impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class WorkDatabase {
  /**
   * Work lives in this in-memory map; WorkManager's Room database stores it in SQLite tables.
   */
  public final LinkedHashMap<String, Work> work = new LinkedHashMap<>();
  public final Preferences preferences = new Preferences();
  public final workmodel.WorkSpecStore specStore = new workmodel.WorkSpecStore(this);
  public final observe.ChangeTracker changeTracker = new observe.ChangeTracker(this, "Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference");

  public workmodel.WorkSpecStore workSpecDao() {
    return specStore;
  }

  public Preferences preferenceDao() {
    return preferences;
  }

  public observe.ChangeTracker changeTracker() {
    return changeTracker;
  }

  public static final class Work {
    public final String id;
    public final List<String> tags;
    public String state = "ENQUEUED";
    public int stopReason;

    public Work(String id, String... tags) {
      this.id = id;
      this.tags = Arrays.asList(tags);
    }

    public boolean isFinished() {
      return state.equals("SUCCEEDED") || state.equals("FAILED") || state.equals("CANCELLED");
    }
  }

  public static final class Preferences {
    public final HashMap<String, Long> values = new HashMap<>();

    public void insertPreference(workmodel.PreferenceEntry entry) {
      values.put(entry.key, entry.value);
    }
  }
}
