// Stand-in for Kotlin's continuation interceptor, an element under the interceptor's key.
package u7;

public class p_2 implements d7.e_2 {
  @Override
  public Object getKey() {
    return d7.d_2.h;
  }
}
