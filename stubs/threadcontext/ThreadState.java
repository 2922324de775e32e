// Stand-in for Kotlin's thread state: the old values and elements by slot, and the next slot.
package threadcontext;

public final class ThreadState {
  public final Object[] values;
  public final ThreadLocalElement[] elements;
  public int index;

  public ThreadState(int size) {
    this.values = new Object[size];
    this.elements = new ThreadLocalElement[size];
  }
}
