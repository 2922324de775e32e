// Stand-in for a Flutter channel call (kind 10), or a Dart callback for the engine to run (kind 0).
package bridge;

import android.content.res.AssetManager;

import channels.ChannelCodec;
import channels.MessageTransport;

import java.util.function.Consumer;

public final class ChannelCall {
  public MessageTransport messenger;
  public String name;
  public ChannelCodec codec;
  public AssetManager assets;
  public String bundlePath;
  public io.flutter.view.FlutterCallbackInformation callbackInformation;

  public ChannelCall(MessageTransport messenger, String name, ChannelCodec codec, int kind) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public ChannelCall(AssetManager assets, String bundlePath, io.flutter.view.FlutterCallbackInformation callbackInformation, int kind) {
    this.assets = assets;
    this.bundlePath = bundlePath;
    this.callbackInformation = callbackInformation;
  }

  /** Sends the encoded message on the channel; the Dart side's answer reaches reply decoded. */
  public void send(Object message, Consumer<Object> reply) {
    messenger.send(name, codec.encode(message), reply == null ? null : answer -> reply.accept(codec.decode(answer)));
  }
}
