// Stand-in for a future made from a callback: i is the future inside it.
package n;

public final class l_2 {
  public final futures.ResolvableFuture i;

  public l_2(futures.ResolvableFuture inner) {
    this.i = inner;
  }

  public boolean isCancelled() {
    return i.isCancelled();
  }

  public Object get() {
    return i.get();
  }
}
