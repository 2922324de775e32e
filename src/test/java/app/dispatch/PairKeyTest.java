/*
 * Checks that PairKey equality depends on both the KeyType name and the boolean flag.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PairKeyTest {
  @Test
  public void equalKeysAndFlagsMakeEqualPairs() {
    PairKey pair = new PairKey(new KeyType("a"), true);
    assertEquals(pair, new PairKey(new KeyType("a"), true));
    // Separately built equal pairs must hash alike, so they can serve as map keys.
    assertEquals(pair.hashCode(), new PairKey(new KeyType("a"), true).hashCode());
    assertNotEquals(pair, new PairKey(new KeyType("a"), false));
    assertNotEquals(pair, new PairKey(new KeyType("b"), true));
  }
}
