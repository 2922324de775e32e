// Stand-in for an observer that hands each value to its callback.
package workerplugin;

import java.util.function.Consumer;

public final class ObserverAdapter implements Consumer<Object> {
  public final workmodel.ValueCallback callback;

  public ObserverAdapter(workmodel.ValueCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object value) {
    callback.accept(value);
  }
}
