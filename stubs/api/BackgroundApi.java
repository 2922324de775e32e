// Stand-in for the workmanager plugin's Flutter API: its messenger, channel suffix and codec.
package api;

import java.util.Map;

public final class BackgroundApi {
  // Made at once here; getValue() gives the codec.
  public static final Map.Entry<String, channels.ChannelCodec> CODEC = Map.entry("codec", new channels.ChannelCodec());

  public final channels.MessageTransport messenger;
  public String channelSuffix = "";

  public BackgroundApi(channels.MessageTransport messenger) {
    this.messenger = messenger;
  }
}
