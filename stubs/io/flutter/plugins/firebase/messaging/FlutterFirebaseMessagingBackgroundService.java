// Stand-in for the messaging plugin's background service: its executor hands each message to the Dart side (a host).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public final class FlutterFirebaseMessagingBackgroundService {
  public static final Executor flutterBackgroundExecutor = new Executor();

  public static final class Executor {
    public final channels.MessageTransport messenger = new channels.MessageTransport();
    public final channels.ChannelCodec codec = new channels.ChannelCodec();

    /** Sends the intent to the Dart side, and counts the latch down once it has answered. */
    public void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
      // Sends the Intent itself; the plugin invokes a method with the message as a map.
      new bridge.ChannelCall(messenger, "plugins.flutter.io/firebase_messaging_background", codec, 10).send(intent, reply -> latch.countDown());
    }
  }
}
