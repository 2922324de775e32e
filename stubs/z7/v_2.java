// Stand-in for Kotlin's thread-local context element: its ThreadLocal and the value it takes.
package z7;

public final class v_2 implements d7.e_2 {
  public final ThreadLocal i;
  public final Object h;

  public v_2(ThreadLocal threadLocal, Object value) {
    this.i = threadLocal;
    this.h = value;
  }

  @Override
  public Object getKey() {
    return i;
  }
}
