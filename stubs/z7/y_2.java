// Stand-in for Kotlin's thread state: the context, and the old values and elements by slot.
package z7;

public final class y_2 {
  public final kotlin.coroutines.CoroutineContext a;
  public final Object[] b;
  public final v_2[] c;
  public int d;

  public y_2(kotlin.coroutines.CoroutineContext context, int size) {
    this.a = context;
    this.b = new Object[size];
    this.c = new v_2[size];
  }
}
