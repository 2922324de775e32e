// Stand-in for Flutter's event sink (the host's side): it keeps what was sent.
package sinks;

import java.util.ArrayList;
import java.util.Arrays;

public class EventSink {
  public final ArrayList<Object> sent = new ArrayList<>();

  public void send(Object event) {
    sent.add(event);
  }

  public void error(String code, String message, Object details) {
    sent.add(Arrays.asList(code, message, details));
  }
}
