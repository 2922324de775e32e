// Stand-in for Kotlin's check of a late-initialized property.
package checks;

public final class Checks {
  public static void uninitialized(String name) {
    throw new IllegalStateException("lateinit property " + name + " has not been initialized");
  }
}
