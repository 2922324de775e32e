// Stand-in for Kotlin's coroutine context element: a context of one element under its key.
package d7;

public interface e_2 extends g_2 {
  Object getKey();

  @Override
  default g_2 j(Object key) {
    return getKey().equals(key) ? h_2.h : this;
  }

  @Override
  default e_2 p(Object key) {
    return getKey().equals(key) ? this : null;
  }

  @Override
  default Object fold(Object initial, m7.p_2 operation) {
    return operation.f(initial, this);
  }
}
