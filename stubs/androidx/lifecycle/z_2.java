// Stand-in for a mediator's source: the live data it observes, and the observer b it hands values to.
package androidx.lifecycle;

import java.util.function.Consumer;

public final class z_2 implements Consumer<Object> {
  public final observe.QueryLiveData a;
  public final Consumer<Object> b;

  public z_2(observe.QueryLiveData liveData, Consumer<Object> observer) {
    this.a = liveData;
    this.b = observer;
  }

  @Override
  public void accept(Object value) {
    b.accept(value);
  }
}
