// Stand-in for Room's query runner: the query runs on the database, under its lock.
package dbquery;

public final class QueryRunner {
  public static Object run(androidx.work.impl.WorkDatabase database, boolean readOnly, boolean inTransaction, app.dispatch.ComponentCallback query) {
    // Ignores readOnly and inTransaction; Room opens a transaction when inTransaction is set.
    synchronized (database) {
      return query.apply(database);
    }
  }
}
