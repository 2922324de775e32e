// Stand-in for Kotlin's Unit, the no-value result.
package z6;

public final class l_2 {
  public static final l_2 a = new l_2();
}
