// Stand-in for the one value of a task that has none.
package values;

public enum NoValue {
  INSTANCE
}
