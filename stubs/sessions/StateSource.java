// Stand-in for where a session's state comes from, and whether it is retained.
package sessions;

public interface StateSource {
  boolean isRetained();
}
