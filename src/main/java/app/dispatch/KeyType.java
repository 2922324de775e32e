/*
 * Gives a string name value semantics: two keys are equal exactly when their names are equal, and
 * they hash by that name.
 */
package app.dispatch;

/** The key of a PairKey, compared by its name. */
public final class KeyType {
  public final String name;

  public KeyType(String name) {
    this.name = name;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof KeyType && ((KeyType) obj).name.equals(name);
  }

  @Override
  public final int hashCode() {
    return name.hashCode();
  }
}
