/*
 * Forwards errors to result objects, relays WebViewClient callbacks over a message channel,
 * prewarms audio recording, reschedules work or completes a future, depending on kind. All five
 * fields are set once in the constructor and never change. Each case casts receiver, first, second
 * and third to the types it expects, so the kind must match the values supplied or the cast throws
 * ClassCastException. Cases 4 to 7 share one pattern: check that the client is known to the
 * instance manager, then send the client and the three values to a channel named after the
 * callback.
 */
package com.valsaza.webrtc.utils;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import bridge.ChannelCall;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import futures.CallbackFuture;
import futures.FutureCompleter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lists.ListFactory;

import methodcalls.PrewarmFailed;

import org.webrtc.audio.AudioProcessingOptions;
import org.webrtc.audio.JavaAudioDeviceModule;

import results.ResultHolder;

import support.ApiRegistrar;

import webview.ApiError;
import webview.InstanceRegistry;
import webview.ReplyHandler;
import webview.WebViewClient;

import workmodel.SimpleCallback;
import workmodel.WorkIdentity;

// Runs one of several callbacks with up to four captured values, chosen by the kind id.
public final class CallbackRunnable implements Runnable {
    /**
     * Selects the case in run; 0 to 9 have their own branches and any other value falls to the
     * default future-completion branch.
     */
    public final int kind;
    /**
     * What receiver, first, second and third hold differs per case; each branch documents it
     * through the casts it applies.
     */
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The receiver is cast to AnyThreadResult and the error code, message and details
                // are passed unchanged to its static error helper; case 1 does the same with
                // AnyThreadSink.
                AnyThreadResult.error((AnyThreadResult) this.receiver, (String) this.first, (String) this.second, this.third);
                return;
            case 1:
                AnyThreadSink.error((AnyThreadSink) this.receiver, (String) this.first, (String) this.second, this.third);
                return;
            case 2:
                ResultHolder source = (ResultHolder) this.receiver;
                String errorCode = (String) this.first;
                String errorMessage = (String) this.second;
                Object errorDetails = this.third;
                // Cases 2 and 3 both pass the same error code, message and details on to the
                // result of the source.
                source.result.error(errorCode, errorMessage, errorDetails);
                return;

            case 3:
                ResultHolder source2 = (ResultHolder) this.receiver;
                String errorCode2 = (String) this.first;
                String errorMessage2 = (String) this.second;
                Object errorDetails2 = this.third;
                source2.result.error(errorCode2, errorMessage2, errorDetails2);
                return;
            case 4:
                WebViewClient client = (WebViewClient) this.receiver;
                WebView webViewArg = (WebView) this.first;
                Message cancelMsg = (Message) this.second;
                Message continueMsg = (Message) this.third;
                // The same callback object serves both outcomes: it gets the ApiError directly
                // when the instance is unknown, or is handed to the ReplyHandler when the message
                // is sent.
                SimpleCallback callback = new SimpleCallback(16);
                ApiRegistrar api = client.api.registrar;
                InstanceRegistry instanceManager = api.instanceManager;
                // An unknown client never reaches the channel; the callback is answered at once
                // and nothing is sent.
                if (!instanceManager.contains(client)) {
                    // Error for an instance unknown to the instance manager
                    callback.apply(new ApiError("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // The message list puts the client first, then the web view and the two
                    // messages in the order they were captured; the reply goes to ReplyHandler id
                    // 22.
                    new ChannelCall(api.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", api.codec(), 10).send(ListFactory.of(client, webViewArg, cancelMsg, continueMsg), new ReplyHandler(22, callback));
                    return;
                }
            case 5:
                WebViewClient client2 = (WebViewClient) this.receiver;
                WebView webViewArg2 = (WebView) this.first;
                SslErrorHandler handlerArg = (SslErrorHandler) this.second;
                SslError errorArg = (SslError) this.third;
                SimpleCallback callback2 = new SimpleCallback(16);
                ApiRegistrar api2 = client2.api.registrar;
                InstanceRegistry instanceManager2 = api2.instanceManager;
                // Same check and error path as case 4, with the error text naming
                // onReceivedSslError.
                if (!instanceManager2.contains(client2)) {
                    callback2.apply(new ApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // Sends client, web view, SSL error handler and SSL error in that order, with
                    // ReplyHandler id 23.
                    new ChannelCall(api2.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", api2.codec(), 10).send(ListFactory.of(client2, webViewArg2, handlerArg, errorArg), new ReplyHandler(23, callback2));
                    return;
                }
            case 6:
                WebViewClient client3 = (WebViewClient) this.receiver;
                WebView webViewArg3 = (WebView) this.first;
                WebResourceRequest requestArg = (WebResourceRequest) this.second;
                WebResourceError errorArg2 = (WebResourceError) this.third;
                SimpleCallback callback3 = new SimpleCallback(16);
                ApiRegistrar api3 = client3.api.registrar;
                InstanceRegistry instanceManager3 = api3.instanceManager;
                if (!instanceManager3.contains(client3)) {
                    callback3.apply(new ApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // Sends client, web view, request and resource error in that order, with
                    // ReplyHandler id 19.
                    new ChannelCall(api3.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", api3.codec(), 10).send(ListFactory.of(client3, webViewArg3, requestArg, errorArg2), new ReplyHandler(19, callback3));
                    return;
                }
            case 7:
                WebViewClient client4 = (WebViewClient) this.receiver;
                WebView webViewArg4 = (WebView) this.first;
                WebResourceRequest requestArg2 = (WebResourceRequest) this.second;
                WebResourceResponse responseArg = (WebResourceResponse) this.third;
                SimpleCallback callback4 = new SimpleCallback(16);
                ApiRegistrar api4 = client4.api.registrar;
                InstanceRegistry instanceManager4 = api4.instanceManager;
                if (!instanceManager4.contains(client4)) {
                    callback4.apply(new ApiError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", ""));
                    return;
                } else {
                    // Sends client, web view, request and HTTP response in that order, with
                    // ReplyHandler id 12.
                    new ChannelCall(api4.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", api4.codec(), 10).send(ListFactory.of(client4, webViewArg4, requestArg2, responseArg), new ReplyHandler(12, callback4));
                    return;
                }
            case 8:
                JavaAudioDeviceModule audioDeviceModule = (JavaAudioDeviceModule) this.receiver;
                AudioProcessingOptions processingOptions = (AudioProcessingOptions) this.first;
                // The second value is a method handler; only its main handler is used, as the
                // target thread for the report.
                Handler mainHandler = ((methodcalls.MethodHandler) this.second).mainHandler;
                methods.MethodResult prewarmResult = (methods.MethodResult) this.third;
                // Report success or failure of the prewarm on the handler's thread
                try {
                    // prewarmRecording runs on whichever thread runs this runnable; only the
                    // success or failure report is posted.
                    audioDeviceModule.prewarmRecording(processingOptions);
                    mainHandler.post(new methodcalls.PrewarmSucceeded(prewarmResult, 1));
                } catch (Throwable e) {
                    // Catching Throwable means errors as well as exceptions from the prewarm are
                    // turned into a PrewarmFailed post instead of propagating.
                    mainHandler.post(new PrewarmFailed(prewarmResult, e, 1));
                }
                return;
            case 9:
                List schedulers = (List) this.receiver;
                WorkIdentity workId = (WorkIdentity) this.first;
                Configuration configuration = (Configuration) this.second;
                WorkDatabase workDatabase = (WorkDatabase) this.third;
                // Each scheduler is given the work id before Schedulers.schedule runs on the same list;
                // with an empty list only Schedulers.schedule runs.
                for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                    // Cancellation uses the work spec id from the work identity, once per
                    // scheduler in list order.
                    scheduler.cancel(workId.workSpecId);
                }
                // The full scheduler list, including the ones just given the cancel, is passed to
                // Schedulers.schedule with the configuration and database.
                Schedulers.schedule(configuration, workDatabase, schedulers);
                return;
            default:
                CallbackFuture future = (CallbackFuture) this.receiver;
                BackgroundWorker worker = (BackgroundWorker) this.first;
                CallbackFuture runningWorkFuture = worker.runningWorkFuture;
                AtomicBoolean isFlutterThreadBlocked = (AtomicBoolean) this.second;
                FutureCompleter completer = (FutureCompleter) this.third;
                // Completes only once, after both futures are done
                if (future.delegate.isDone() && runningWorkFuture.delegate.isDone() && isFlutterThreadBlocked.compareAndSet(false, true)) {
                    if (future.isCancelled()) {
                        // A cancelled future is treated as absent, so get is skipped for it.
                        future = null;
                    }
                    if (future != null) {
                        try {
                            // The future is already done here, so get does not wait; an exception
                            // it throws is caught and completion still goes ahead.
                            future.get();
                        } catch (Exception e) {
                            worker.applicationContext.getClass();
                        }
                    }
                    // The completer gets the value of the running work future, not of the receiver
                    // future.
                    completer.complete(runningWorkFuture.delegate.get());
                    return;
                }
                return;
        }
    }
}
