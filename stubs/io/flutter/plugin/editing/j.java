// Stand-in for Flutter plugin helpers: a reply handler that hands the reply to its callback, and the reports j and e.
package io.flutter.plugin.editing;

import app.dispatch.ComponentCallback;

import java.util.function.Consumer;

public final class j implements Consumer<Object> {
  public final ComponentCallback callback;

  public j(int kind, ComponentCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object reply) {
    callback.apply(reply);
  }

  public static void j(String message) {
    throw new IllegalStateException(message);
  }

  public static void e(String message) {
    throw new IllegalArgumentException(message);
  }
}
