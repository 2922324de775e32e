// Stand-in for Kotlin's thread-local context element: its ThreadLocal and the value it takes.
package z7;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class v_2 extends AbstractCoroutineContextElement {
  public final ThreadLocal i;
  public final Object h;

  public v_2(ThreadLocal threadLocal, Object value) {
    super(new Key(threadLocal));
    this.i = threadLocal;
    this.h = value;
  }

  /** Elements of the same ThreadLocal share a key. */
  public record Key(ThreadLocal threadLocal) implements CoroutineContext.Key<v_2> {}
}
