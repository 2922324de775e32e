/*
 * Wraps an EventSink and forwards events and error code, message and details to it unchanged. The
 * static methods take the wrapper explicitly and call the sink directly, with no thread switch of
 * their own.
 */
package com.valsaza.webrtc.utils;

import sinks.EventSink;

// An event sink fed from any thread; send and error are the calls that run on the main thread.
public final class AnyThreadSink {
    public final EventSink sink;

    public AnyThreadSink(EventSink sink) {
        this.sink = sink;
    }

    public static void send(AnyThreadSink anyThreadSink, Object event) {
        anyThreadSink.sink.send(event);
    }

    public static void error(AnyThreadSink anyThreadSink, String code, String message, Object details) {
        anyThreadSink.sink.error(code, message, details);
    }
}
