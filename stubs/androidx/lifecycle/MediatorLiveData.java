// Stand-in for AndroidX's mediator live data: its sources, its count of active observers, and its value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class MediatorLiveData {
  public linkedmap.LinkedEntryMap sources;
  public int activeCount;
  public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

  /** Observes the mediator; the first observer plugs each source into its live data. */
  public void observeForever(Consumer<Object> observer) {
    observers.add(observer);
    if (activeCount++ == 0) {
      for (linkedmap.MapEntry entry = sources.head; entry != null; entry = entry.next) {
        Source source = (Source) entry.value;
        source.liveData.addObserver(source);
      }
    }
  }

  /**
   * Calls each observer without storing the value or checking the thread; LiveData's setValue
   * stores it and requires the main thread.
   */
  public void setValue(Object value) {
    for (Consumer<Object> observer : observers) {
      observer.accept(value);
    }
  }

  /** A mediator's source: the live data it observes, and the observer it hands values to. */
  public static final class Source implements Consumer<Object> {
    public final observe.QueryLiveData liveData;
    public final Consumer<Object> observer;

    public Source(observe.QueryLiveData liveData, Consumer<Object> observer) {
      this.liveData = liveData;
      this.observer = observer;
    }

    @Override
    public void accept(Object value) {
      observer.accept(value);
    }
  }
}
