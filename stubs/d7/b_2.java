// Stand-in for Kotlin's combined coroutine context: an element outermost, over the context on its left.
package d7;

public final class b_2 implements g_2 {
  public final e_2 element;
  public final g_2 left;

  public b_2(e_2 element, g_2 left) {
    this.element = element;
    this.left = left;
  }

  @Override
  public g_2 j(Object key) {
    if (element.p(key) != null) {
      return left;
    }
    g_2 rest = left.j(key);
    return rest == left ? this : rest == h_2.h ? element : new b_2(element, rest);
  }

  @Override
  public e_2 p(Object key) {
    e_2 found = element.p(key);
    return found != null ? found : left.p(key);
  }

  @Override
  public Object fold(Object initial, m7.p_2 operation) {
    return operation.f(left.fold(initial, operation), element);
  }
}
