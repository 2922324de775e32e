// Stand-in for an event channel's source, with its sink while one listens.
package events;

public final class EventSource {
  public sinks.EventSink sink;
}
