// Stand-in for Kotlin's two-argument function type.
package m7;

public interface p_2 {
  Object f(Object first, Object second);
}
