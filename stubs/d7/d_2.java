// Stand-in for the key of Kotlin's continuation interceptor.
package d7;

public final class d_2 {
  public static final d_2 h = new d_2();
}
