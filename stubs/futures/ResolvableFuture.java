// Stand-in for a future that its owner sets, with a value or an exception.
package futures;

import java.util.concurrent.CompletableFuture;

public class ResolvableFuture extends CompletableFuture<Object> {
  public boolean set(Object value) {
    return complete(value);
  }

  public boolean setException(Throwable throwable) {
    return completeExceptionally(throwable);
  }

  /** Waits for the value; a failure comes as a CompletionException. */
  @Override
  public Object get() {
    // androidx's ResolvableFuture.get throws ExecutionException instead.
    return join();
  }
}
