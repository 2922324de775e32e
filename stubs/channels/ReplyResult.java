// Stand-in for a channel's reply with a map.
package channels;

public interface ReplyResult {
  void success(java.util.Map map);
}
