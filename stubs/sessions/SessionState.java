// Stand-in for a session's state: what runs as it is applied, its engine and its key.
package sessions;

public final class SessionState {
  public final Runnable onApply;
  public final engine.EngineReference engineRef;
  public final Object key;

  public SessionState(Runnable onApply, engine.EngineReference engineRef, Object key) {
    this.onApply = onApply;
    this.engineRef = engineRef;
    this.key = key;
  }

  public Object key() {
    return key;
  }
}
