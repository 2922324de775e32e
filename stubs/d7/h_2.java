// Stand-in for Kotlin's empty coroutine context.
package d7;

public final class h_2 implements g_2 {
  public static final h_2 h = new h_2();

  @Override
  public g_2 j(Object key) {
    return this;
  }

  @Override
  public e_2 p(Object key) {
    return null;
  }

  @Override
  public Object fold(Object initial, m7.p_2 operation) {
    return initial;
  }

  @Override
  public g_2 l(g_2 other) {
    return other;
  }
}
