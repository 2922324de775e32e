// Stand-in for a dependency-injection provider of one value.
package inject;

public interface ValueProvider {
  Object get();
}
