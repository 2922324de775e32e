// Stand-in for an event on its way to a sink.
package events;

public final class EventMessage {
  public final Object payload;

  public EventMessage(Object payload) {
    this.payload = payload;
  }
}
