/*
 * Tests the background-worker paths of DispatchRunnable and CallbackRunnable under Robolectric,
 * with a shadowed main looper. Starting a worker reads the stored callback handle from shared
 * preferences and looks up the registered FlutterCallbackInformation. It then runs that callback
 * in the worker's engine and sends the background-channel-initialized message; a worker that gets
 * no reply fails after thirty seconds. Other tests cover completing a worker from a pair of
 * futures, a message counting a latch down on reply, and a job service finishing without
 * reschedule.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.valsaza.webrtc.utils.CallbackRunnable;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import futures.FutureCompleter;
import futures.ResolvableFuture;
import io.flutter.view.FlutterCallbackInformation;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
  /**
   * Input data that names a Dart task; a worker started without this key fails at once.
   */
  static final Map<String, Object> TASK = Map.of("dev.fluttercommunity.workmanager.DART_TASK", "t");
  final FlutterCallbackInformation info = new FlutterCallbackInformation("cb");
  final ShadowLooper looper = shadowOf(Looper.getMainLooper());

  {
    // Registers info under handle 1 for every test instance, so storeHandle(1) resolves and
    // storeHandle(2) does not.
    FlutterCallbackInformation.CALLBACKS.put(1L, info);
  }

  /**
   * commit applies the handle synchronously, so the value is in place before the worker reads it.
   */
  static void storeHandle(long handle) {
    RuntimeEnvironment.getApplication().getSharedPreferences("flutter_workmanager_plugin", 0).edit()
        .putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", handle).commit();
  }

  static BackgroundWorker start(Map<String, Object> input) {
    var worker = new BackgroundWorker(RuntimeEnvironment.getApplication(), input);
    var request = new jobs.JobRequest();
    request.details.bundlePath = "b";
    // Kind 28 is the worker-start job, run inline on the test thread.
    new DispatchRunnable(28, worker, request).run();
    return worker;
  }

  @Test
  public void runsDartCallbackAndTimesOutWithoutReply() {
    storeHandle(1);
    // Both workers start, but only answered gets a reply, so the timeout can be checked against
    // both.
    BackgroundWorker answered = start(TASK), silent = start(TASK);
    assertSame(answered, answered.workerPlugin.worker);
    var run = answered.engine.dartExecutor.executed.get(0);
    assertEquals("b", run.bundlePath);
    assertSame(info, run.callbackInformation);
    Object[] sent = answered.engine.dartExecutor.messenger.sent.get(0);
    assertEquals("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.backgroundChannelInitialized", sent[0]);
    ((Consumer<ByteBuffer>) sent[2]).accept(api.BackgroundApi.CODEC.getValue().encode(List.of()));
    // 29 999 ms is one short of the 30 000 ms timeout, so silent's future is still open; the next
    // millisecond fails it.
    looper.idleFor(Duration.ofMillis(29999));
    assertFalse(silent.completer.future.isDone());
    looper.idleFor(Duration.ofMillis(1));
    assertTrue(silent.completer.future.getNow(null) instanceof outcome.FailureResult);
    assertFalse(answered.completer.future.isDone());
  }

  @Test
  public void failsWithoutCallbackOrTask() {
    // none stored, unknown handle, no DART_TASK
    for (long handle : new long[] {0, 2, 1}) {
      if (handle > 0) storeHandle(handle);
      var worker = start(handle == 1 ? Map.of() : TASK);
      assertTrue(worker.completer.future.getNow(null) instanceof outcome.FailureResult);
      assertTrue(worker.engine.dartExecutor.executed.isEmpty() && worker.engine.dartExecutor.messenger.sent.isEmpty());
      // ZERO means nothing is queued on the looper, so no timeout was scheduled for a worker that
      // failed early.
      assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
  }

  /**
   * CallbackRunnable kind 99 links the first future to the worker's completer; once lets only one
   * completion through per AtomicBoolean.
   */
  static FutureCompleter complete(ResolvableFuture first, BackgroundWorker worker, AtomicBoolean once) {
    var completer = new FutureCompleter();
    new CallbackRunnable(new futures.CallbackFuture(first), worker, once, completer, 99).run();
    return completer;
  }

  @Test
  public void completesWorkerOnceBothAreDone() {
    var worker = new BackgroundWorker(RuntimeEnvironment.getApplication(), TASK);
    ResolvableFuture failed = new ResolvableFuture(), cancelled = new ResolvableFuture();
    var once = new AtomicBoolean();
    failed.setException(new Exception());
    // The first future is finished but the worker isn't, so nothing completes yet.
    assertFalse(complete(failed, worker, once).future.isDone());
    worker.completer.complete("v");
    // The worker is done but cancelled isn't cancelled yet, so this one still waits.
    assertFalse(complete(cancelled, worker, once).future.isDone());
    // Both sides are finished, so the result is the worker's value "v", and once is now used.
    assertEquals("v", complete(failed, worker, once).future.getNow(null));
    // The same once was already used, so a second completion is blocked.
    assertFalse(complete(failed, worker, once).future.isDone());
    cancelled.cancel(true);
    // A cancelled first future counts as finished, just as a failed one does, given a fresh once.
    assertEquals("v", complete(cancelled, worker, new AtomicBoolean()).future.getNow(null));
  }

  @Test
  public void messageCountsLatchDownOnReply() {
    var latch = new java.util.concurrent.CountDownLatch(1);
    var intent = new Intent("m");
    // Kind 16 sends the intent over the background messaging channel and counts the latch down
    // only when the reply arrives.
    new DispatchRunnable(16, intent, latch).run();
    var executor = io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor;
    Object[] sent = executor.messenger.sent.get(0);
    assertEquals("plugins.flutter.io/firebase_messaging_background", sent[0]);
    assertSame(intent, executor.codec.decode((ByteBuffer) sent[1]));
    assertEquals(1, latch.getCount());
    ((Consumer<ByteBuffer>) sent[2]).accept((ByteBuffer) sent[1]);
    assertEquals(0, latch.getCount());
  }

  @Test
  public void jobFinishesWithoutReschedule() {
    var service = Robolectric.setupService(JobInfoSchedulerService.class);
    // Kind 26 finishes the job with reschedule false; no further argument is needed.
    new DispatchRunnable(26, service, null).run();
    assertTrue(shadowOf(service).getIsJobFinished());
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
  }
}
