// Stand-in for the WebView plugin's reply handler, which hands the reply to its callback.
package webview;

import app.dispatch.ComponentCallback;

import java.util.function.Consumer;

public final class ReplyHandler implements Consumer<Object> {
  public final ComponentCallback callback;

  public ReplyHandler(int kind, ComponentCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object reply) {
    callback.apply(reply);
  }
}
