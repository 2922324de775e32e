// Stand-in for a Flutter API's reply handler: an empty reply is success (null), [code, message, details] an error, none a channel error.
package support;

import java.util.List;
import java.util.function.Consumer;

public final class ReplyCallback implements Consumer<Object> {
  public final Consumer<Object> callback;
  public final String channelName;

  public ReplyCallback(int kind, Consumer<Object> callback, String channelName) {
    this.callback = callback;
    this.channelName = channelName;
  }

  @Override
  public void accept(Object reply) {
    List<?> list = (List<?>) reply;
    if (list == null) {
      callback.accept(new webview.ApiError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
    } else {
      callback.accept(list.size() > 1 ? new webview.ApiError((String) list.get(0), (String) list.get(1), list.get(2)) : null);
    }
  }
}
