// Stand-in for Flutter's message codec: a message is written as its index in the codec's table, and read back from it.
package channels;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ChannelCodec {
  public final ArrayList<Object> table = new ArrayList<>();

  public ByteBuffer encode(Object message) {
    // Writes an index; Flutter codecs serialize the value.
    table.add(message);
    return ByteBuffer.allocate(4).putInt(0, table.size() - 1);
  }

  public Object decode(ByteBuffer bytes) {
    return table.get(bytes.getInt(0));
  }
}
