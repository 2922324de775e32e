// Stand-in for Room's invalidation tracker: the database's tables, and the context that its queries run in.
package observe;

import java.util.HashSet;
import java.util.Locale;

public final class ChangeTracker {
  public final Tables tables = new Tables();
  public final store.DatabaseContext context;

  public ChangeTracker(androidx.work.impl.WorkDatabase database, String... tableNames) {
    for (String name : tableNames) {
      tables.names.add(name.toLowerCase(Locale.US));
    }
    this.context = new store.DatabaseContext(database);
  }

  public static final class Tables {
    public final HashSet<String> names = new HashSet<>();

    public void verify(String[] tableNames) {
      for (String name : tableNames) {
        // Room first expands any declared view names into their underlying tables before this
        // check, but this stub only accepts table names.
        if (!names.contains(name.toLowerCase(Locale.US))) {
          throw new IllegalArgumentException("There is no table with name " + name);
        }
      }
    }
  }
}
