// Stand-in for the Flutter engine's binary messenger (a host part): it keeps each message sent, with the reply the Dart side answers through.
package channels;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.function.Consumer;

public final class MessageTransport {
  /** Each send: the channel, the encoded message and the reply. */
  public final ArrayList<Object[]> sent = new ArrayList<>();

  public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
    // Only records the send; a real BinaryMessenger delivers it to Dart.
    sent.add(new Object[] {channel, message, reply});
  }
}
