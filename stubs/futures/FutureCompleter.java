// Stand-in for the completer of a future that a callback completes.
package futures;

public final class FutureCompleter {
  public final ResolvableFuture future = new ResolvableFuture();

  public boolean complete(Object value) {
    return future.set(value);
  }
}
