// Stand-in for Room's live-data container (the live queries kept while observed) and WorkManager's processor, which stops the work a token names.
package store;

import androidx.work.impl.WorkDatabase;

public final class DatabaseContext {
  public final WorkDatabase database;
  public final java.util.ArrayList<observe.QueryLiveData> liveDataSet = new java.util.ArrayList<>();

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
