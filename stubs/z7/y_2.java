// Stand-in for Kotlin's thread state: the context, and the old values and elements by slot.
package z7;

public final class y_2 {
  public final d7.g_2 a;
  public final Object[] b;
  public final v_2[] c;
  public int d;

  public y_2(d7.g_2 context, int size) {
    this.a = context;
    this.b = new Object[size];
    this.c = new v_2[size];
  }
}
