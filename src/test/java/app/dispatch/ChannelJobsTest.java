/*
 * Tests DispatchRunnable and CallbackRunnable kinds that forward to webview channel APIs, method
 * results, file-save and other callbacks, and event sources. An ApiRegistrar over a
 * MessageTransport records each outgoing message as a channel name, an encoded argument list and a
 * reply handler. checkSent decodes that record and then answers it.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import channels.MessageTransport;
import com.valsaza.webrtc.utils.CallbackRunnable;
import com.valsaza.webrtc.utils.NotImplementedRunnable;
import events.EventMessage;
import events.EventSource;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.Consumer;
import methods.MethodResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.ResultHolder;
import support.ApiRegistrar;
import webview.ScriptChannel;
import webview.ScriptChannelApi;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
  ApiRegistrar reg = new ApiRegistrar(new MessageTransport());
  List<Object[]> sent = reg.messenger.sent;

  ScriptChannel channel(boolean known) {
    ScriptChannel ch = new ScriptChannel(new ScriptChannelApi(reg));
    // Registering the channel under id 1 makes it known to the instance manager; an unknown
    // channel sends nothing.
    if (known) reg.instanceManager.instances.put(ch, 1L);
    return ch;
  }

  /**
   * Compares the channel name and the decoded argument list of the i-th recorded message.
   */
  void checkSent(int i, String name, Object... list) {
    Object[] s = sent.get(i);
    assertEquals("dev.flutter.pigeon.webview_flutter_android." + name, s[0]);
    assertEquals(Arrays.asList(list), reg.codec().decode((ByteBuffer) s[1]));
    // Dart's reply reaches the reply handler
    ((Consumer<ByteBuffer>) s[2]).accept(reg.codec().encode("ok"));
  }

  void is(MethodResult r, Object... answer) {
    assertEquals(Arrays.asList(answer), r.answer);
  }

  @Test
  public void scriptMessageGoesToDart() {
    ScriptChannel ch = channel(true);
    // Kind 21 posts a script message through the channel's API, with the channel and the text as
    // arguments.
    new DispatchRunnable(21, ch, "hi").run();
    assertEquals(1, sent.size());
    checkSent(0, "JavaScriptChannel.postMessage", ch, "hi");
  }

  @Test
  public void unknownChannelSendsNothing() {
    new DispatchRunnable(21, channel(false), "hi").run();
    assertTrue(sent.isEmpty());
  }

  @Test
  public void nullMessageThrowsBeforeSend() {
    ScriptChannel ch = channel(true);
    // A null message throws before anything is sent.
    assertThrows(NullPointerException.class, () -> new DispatchRunnable(21, ch, null).run());
    assertTrue(sent.isEmpty());
  }

  @Test
  public void clientEventsGoToDart() {
    webview.WebViewClient client = new webview.WebViewClient(reg);
    reg.instanceManager.instances.put(client, 1L);
    String[] names = {"FormResubmission", "ReceivedSslError", "ReceivedRequestError", "ReceivedHttpError"};
    // CallbackRunnable kinds 4 to 7 map in order to the four client events listed above; each
    // sends the client followed by three nulls.
    for (int k = 4; k < 8; k++) {
      new CallbackRunnable(client, null, null, null, k).run();
      checkSent(k - 4, "WebViewClient.on" + names[k - 4], client, null, null, null);
    }
    assertEquals(4, sent.size());
  }

  @Test
  public void resultsAreAnswered() {
    MethodResult r = new MethodResult();
    ResultHolder h = new ResultHolder(r);
    // Kinds 9 and 12 both call success; CallbackRunnable kinds 2 and 3 pass code, message and
    // details to error.
    new DispatchRunnable(9, h, 1).run();
    is(r, "success", 1);
    new DispatchRunnable(12, h, 2).run();
    is(r, "success", 2);
    new CallbackRunnable(h, "c", "m", 3, 2).run();
    is(r, "c", "m", 3);
    new CallbackRunnable(h, "d", "n", 4, 3).run();
    is(r, "d", "n", 4);
    new NotImplementedRunnable(r, 5).run();
    is(r, "notImplemented");
    ArrayList<Object> list = new ArrayList<>(List.of(6));
    // Kind 17 answers the request's result with the list itself.
    new DispatchRunnable(17, new listing.ListRequest(r), list).run();
    is(r, "success", list);
  }

  @Test
  public void outOfMemoryBecomesError() {
    MethodResult r = new MethodResult() {
      @Override
      public void success(Object value) {
        throw new OutOfMemoryError();
      }
    };
    // An OutOfMemoryError thrown by success is caught and turned into an out_of_memory error on
    // the same result.
    new DispatchRunnable(12, new ResultHolder(r), 1).run();
    is(r, "out_of_memory", "Selected files are too large to load into memory.", null);
  }

  @Test
  public void callbacksGetValues() {
    List<Object> got = new ArrayList<>();
    filesave.SaveCallback save = new filesave.SaveCallback() {
      public void onSaved(String path) {
        got.add(path);
      }

      public void onError(String message, String detail) {
        got.addAll(List.of(message, detail));
      }
    };
    // Kind 10 passes the uri's path to onSaved; kind 11 reports a fixed message, with the
    // exception's message as the detail.
    new DispatchRunnable(10, save, Uri.parse("file:///a/b.txt")).run();
    new DispatchRunnable(11, save, new IOException("full")).run();
    Intent intent = new Intent("x");
    // Kinds 19, 22 and 23 hand their value unchanged to the callback.
    new DispatchRunnable(19, (support.IntentHandler) got::add, intent).run();
    new DispatchRunnable(22, (fonts.FontCallback) got::add, Typeface.DEFAULT).run();
    LinkedHashMap<String, Object> map = new LinkedHashMap<>(Map.of("k", 1));
    new DispatchRunnable(23, (channels.ReplyResult) got::add, map).run();
    assertEquals(List.of("/a/b.txt", "Error while saving file", "full", intent, Typeface.DEFAULT, map), got);
  }

  @Test
  public void eventGoesToSink() {
    EventSource source = new EventSource();
    // With no sink set, the event is dropped; once a sink exists, kind 24 forwards the event's
    // payload.
    new DispatchRunnable(24, source, new EventMessage("lost")).run();
    source.sink = new sinks.EventSink();
    new DispatchRunnable(24, source, new EventMessage("e")).run();
    assertEquals(List.of("e"), source.sink.sent);
  }
}
