// Stand-in for the workmanager plugin's callback for a tag: it keeps the value it was given.
package workmodel;

import java.util.function.Consumer;

public final class ValueCallback implements Consumer<Object> {
  public final String tag;
  public Object value;

  public ValueCallback(String tag, int kind) {
    this.tag = tag;
  }

  @Override
  public void accept(Object value) {
    this.value = value;
  }
}
