// Stand-in for WorkManager's mapping observer: each value is mapped on the task runner and set on the mediator.
package workutils;

import java.util.function.Consumer;

public final class MappingObserver implements Consumer<Object> {
  public final support.WorkRunner runner;
  public final Object lock;
  public final app.dispatch.ComponentCallback mapper;
  public final androidx.lifecycle.MediatorLiveData mediator;

  public MappingObserver(support.WorkRunner runner, Object lock, app.dispatch.ComponentCallback mapper, androidx.lifecycle.MediatorLiveData mediator) {
    this.runner = runner;
    this.lock = lock;
    this.mapper = mapper;
    this.mediator = mediator;
  }

  @Override
  public void accept(Object value) {
    runner.handler.post(() -> {
      synchronized (lock) {
        // Sets every mapped value; WorkManager's mapping posts only values differing from the
        // last.
        mediator.setValue(mapper.apply(value));
      }
    });
  }
}
