// Stand-in for Room's live query: each observer added gets the query's result from the database.
package observe;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class QueryLiveData {
  public final androidx.work.impl.WorkDatabase database;
  public final store.DatabaseContext context;
  public final String[] tables;
  public final workmodel.WorkSpecQuery query;
  public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

  public QueryLiveData(androidx.work.impl.WorkDatabase database, store.DatabaseContext context, String[] tables, workmodel.WorkSpecQuery query) {
    this.database = database;
    this.context = context;
    this.tables = tables;
    this.query = query;
  }

  public void addObserver(Consumer<Object> observer) {
    observers.add(observer);
    observer.accept(query.call());
  }
}
