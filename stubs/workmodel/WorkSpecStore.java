// Stand-in for WorkManager's work-spec store over its database.
package workmodel;

public final class WorkSpecStore {
  public final androidx.work.impl.WorkDatabase database;

  public WorkSpecStore(androidx.work.impl.WorkDatabase database) {
    this.database = database;
  }
}
