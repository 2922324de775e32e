// Stand-in for a task that computes a value.
package support;

public interface ValueSupplier {
  Object compute() throws Exception;
}
