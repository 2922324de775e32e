// Stand-in for AndroidX's linked map, whose callers link its entries themselves.
package linkedmap;

public final class LinkedEntryMap {
  public MapEntry head;
  public MapEntry tail;
  public int size;

  public MapEntry find(Object key) {
    for (MapEntry entry = head; entry != null; entry = entry.next) {
      if (entry.key.equals(key)) {
        return entry;
      }
    }
    return null;
  }
}
