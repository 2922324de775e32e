// Stand-in for the WebView plugin's API registrar: its instance manager, messenger and codec.
package support;

import channels.ChannelCodec;
import channels.MessageTransport;

public final class ApiRegistrar {
  public final webview.InstanceRegistry instanceManager = new webview.InstanceRegistry();
  public final MessageTransport messenger;
  public final ChannelCodec codec = new ChannelCodec();

  public ApiRegistrar(MessageTransport messenger) {
    this.messenger = messenger;
  }

  public ChannelCodec codec() {
    return codec;
  }
}
