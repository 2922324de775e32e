// Stand-in for Kotlin's thread-local context element: its ThreadLocal and the value it takes.
package threadcontext;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Unlike the kotlinx.coroutines element, this never sets or restores the ThreadLocal on resume.
 */
public final class ThreadLocalElement extends AbstractCoroutineContextElement {
  public final ThreadLocal threadLocal;
  public final Object value;

  public ThreadLocalElement(ThreadLocal threadLocal, Object value) {
    super(new Key(threadLocal));
    this.threadLocal = threadLocal;
    this.value = value;
  }

  /** Elements of the same ThreadLocal share a key. */
  public record Key(ThreadLocal threadLocal) implements CoroutineContext.Key<ThreadLocalElement> {}
}
