// Stand-in for a reference to an engine, with the source of its state.
package engine;

public final class EngineReference {
  public final sessions.StateSource source;

  public EngineReference(sessions.StateSource source) {
    this.source = source;
  }
}
