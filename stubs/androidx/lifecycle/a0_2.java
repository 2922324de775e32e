// Stand-in for AndroidX's mediator live data: its sources n, its count of active observers c, and its value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class a0_2 {
  public linkedmap.LinkedEntryMap n;
  public int c;
  public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

  /** Observes the mediator; the first observer plugs each source into its live data. */
  public void c(Consumer<Object> observer) {
    observers.add(observer);
    if (c++ == 0) {
      for (linkedmap.MapEntry entry = n.head; entry != null; entry = entry.next) {
        z_2 source = (z_2) entry.value;
        source.a.addObserver(source);
      }
    }
  }

  public void setValue(Object value) {
    for (Consumer<Object> observer : observers) {
      observer.accept(value);
    }
  }
}
