// Stand-in for WorkManager's processor over its database: it stops the running work that a token names, for a reason.
package store;

import androidx.work.impl.WorkDatabase;

public final class DatabaseContext {
  public final WorkDatabase database;

  public DatabaseContext(WorkDatabase database) {
    this.database = database;
  }

  /** Stops the token's work if it runs: it is enqueued again, with the reason it stopped. */
  public void dispatch(workcore.WorkToken token, int reason) {
    WorkDatabase.Work work = database.work.get(token.id.workSpecId);
    if (work != null && work.state.equals("RUNNING")) {
      work.state = "ENQUEUED";
      work.stopReason = reason;
    }
  }
}
