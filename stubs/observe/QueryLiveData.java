// Stand-in for Room's live query: kept in its context while observed; each observer added gets the query's result.
package observe;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class QueryLiveData {
  public final store.DatabaseContext context;
  public final workmodel.WorkSpecQuery query;
  public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

  public QueryLiveData(androidx.work.impl.WorkDatabase database, store.DatabaseContext context, String[] tables, workmodel.WorkSpecQuery query) {
    this.context = context;
    this.query = query;
  }

  public void addObserver(Consumer<Object> observer) {
    if (observers.isEmpty()) {
      context.liveDataSet.add(this);
    }
    observers.add(observer);
    // Queries synchronously per observer; Room queries on an executor and posts the result.
    observer.accept(query.call());
  }
}
