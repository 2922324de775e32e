// Stand-in for a session, its state and the listener of its changes.
package sessions;

public final class Session {
  public SessionState state;
  public final Runnable onStateChanged;

  public Session(Runnable onStateChanged) {
    this.onStateChanged = onStateChanged;
  }
}
