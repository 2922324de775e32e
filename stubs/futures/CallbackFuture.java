// Stand-in for a future made from a callback: delegate is the future inside it.
package futures;

public final class CallbackFuture {
  public final ResolvableFuture delegate;

  public CallbackFuture(ResolvableFuture delegate) {
    this.delegate = delegate;
  }

  public boolean isCancelled() {
    return delegate.isCancelled();
  }

  public Object get() {
    return delegate.get();
  }
}
