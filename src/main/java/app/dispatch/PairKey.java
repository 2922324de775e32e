/*
 * Value key that pairs a KeyType with a boolean flag; two keys are equal when both parts match,
 * and the hash mixes both parts, so equal keys hash alike.
 */
package app.dispatch;

public final class PairKey {
  public final KeyType key;
  public final boolean flag;

  public PairKey(KeyType key, boolean flag) {
    this.key = key;
    this.flag = flag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof PairKey)) return false;
    PairKey other = (PairKey) obj;
    return other.key.equals(key) && other.flag == flag;
  }

  @Override
  public final int hashCode() {
    int h = key.hashCode();
    h = (h ^ 1000003) * 1000003;
    return h ^ Boolean.valueOf(flag).hashCode();
  }
}
