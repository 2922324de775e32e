/*
 * Tests provider, thread, future, session and app-disposal jobs of DispatchRunnable. Each job runs
 * inline through the run helper, which takes a kind number, a target and an argument.
 */
package app.dispatch;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Process;
import android.os.StrictMode;
import apps.NamedApp;
import async.ResultSource;
import engine.EngineReference;
import executors.ThreadConfig;
import inject.ValueProvider;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sessions.Session;
import sessions.SessionState;
import support.ValueSupplier;
import tasks.CallableTask;
import values.NoValue;

@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
  static void run(int kind, Object target, Object arg) {
    new DispatchRunnable(kind, target, arg).run();
  }

  @Test
  public void providesDelegateOnce() {
    DeferredProvider p = new DeferredProvider();
    Object[] got = new Object[1];
    p.pendingCallback = v -> got[0] = v;
    ValueProvider d = () -> 1;
    // Kind 0 stores the delegate, passes it to the pending callback, and clears the callback; a
    // second call throws.
    run(0, p, d);
    assertSame(d, p.delegate);
    assertSame(d, got[0]);
    assertNull(p.pendingCallback);
    Exception e = assertThrows(IllegalStateException.class, () -> run(0, p, null));
    assertEquals("provide() can be called only once.", e.getMessage());
  }

  @Test
  public void addsProviderPendingThenToValues() {
    LazyCollection c = new LazyCollection();
    ValueProvider v = () -> "x";
    // Kind 1 queues the provider while values is null, and adds the provided value once values
    // exists.
    run(1, c, v);
    assertEquals(asList(v), c.pendingProviders);
    c.values = new ArrayList<>();
    run(1, c, v);
    assertEquals(asList("x"), c.values);
  }

  @Test
  public void threadConfigStaysOnThread() throws Exception {
    var pol = new StrictMode.ThreadPolicy.Builder().detectAll().build();
    var seen = new ArrayList<>();
    Runnable look = () -> seen.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
    // Runs on its own thread because kind 2 changes the calling thread's priority and StrictMode
    // policy, and these settings then persist.
    Thread t = new Thread(() -> {
      run(2, new ThreadConfig(10, pol), look);
      look.run();
      // A null policy leaves the earlier policy in place, while the priority still changes to -4.
      run(2, new ThreadConfig(-4, null), look);
    });
    t.start();
    t.join();
    String s = " " + pol;
    assertEquals(asList("10" + s, "10" + s, "-4" + s), seen);
  }

  @Test
  public void completesFutureWithValueOrException() {
    CallableTask t = new CallableTask();
    // Kind 3 completes the task's future with the callable's value, or exceptionally with the
    // exception it threw.
    run(3, (Callable<?>) () -> 5, t);
    assertEquals(5, t.future.get());
    CallableTask f = new CallableTask();
    IOException e = new IOException();
    run(3, (Callable<?>) () -> { throw e; }, f);
    assertSame(e, assertThrows(CompletionException.class, f.future::get).getCause());
  }

  @Test
  public void appliesStateBetweenHooks() {
    var seen = new ArrayList<>();
    Session[] s = new Session[1];
    SessionState st = new SessionState(() -> seen.add(s[0].state), null, null);
    s[0] = new Session(() -> seen.add(s[0].state));
    // Kind 13 sets the state between two hooks, so the first hook sees null and the second sees
    // st.
    run(13, s[0], st);
    assertEquals(asList(null, st), seen);
  }

  @Test
  public void activatesSession() {
    SessionRegistry r = new SessionRegistry();
    var seen = new ArrayList<>();
    Session old = new Session(() -> seen.add("old"));
    Session s = new Session(() -> seen.add("new"));
    Session kept = new Session(() -> {});
    s.state = new SessionState(null, new EngineReference(() -> false), "k");
    kept.state = new SessionState(null, new EngineReference(() -> true), "j");
    r.activeSessions.add(old);
    r.pendingSessions.add(s);
    r.sessionsByKey.put("k", s);
    r.sessionsByKey.put("j", kept);
    // Kind 14 moves s from pending to active and refreshes s before the other active sessions;
    // after both runs, only the entry whose engine reference answers true remains.
    run(14, r, s);
    assertTrue(r.pendingSessions.isEmpty());
    assertTrue(r.activeSessions.containsAll(asList(old, s)));
    assertEquals(asList("new", "old"), seen);
    run(14, r, kept);
    assertEquals(Map.of("j", kept), r.sessionsByKey);
  }

  @Test
  public void disposesNamedAppOnce() {
    new NamedApp("a");
    ResultSource r = new ResultSource();
    // Kind 15 disposes the named app and answers NoValue; disposing an app that is already gone
    // answers NoValue too.
    run(15, "a", r);
    assertFalse(NamedApp.APPS.containsKey("a"));
    assertEquals(NoValue.INSTANCE, r.result);
    r.result = null;
    run(15, "a", r);
    assertEquals(NoValue.INSTANCE, r.result);
  }

  @Test
  public void otherDisposeErrorGoesToSetError() {
    ResultSource r = new ResultSource();
    // Any other failure, here a null name, goes to the error field and leaves result unset.
    run(15, null, r);
    assertTrue(r.error instanceof NullPointerException);
    assertNull(r.result);
  }

  @Test
  public void computesValueOrError() {
    ResultSource r = new ResultSource();
    // Kind 20 stores the supplier's value in result, or the thrown exception in error.
    run(20, (ValueSupplier) () -> 7, r);
    assertEquals(7, r.result);
    IOException e = new IOException();
    run(20, (ValueSupplier) () -> { throw e; }, r);
    assertSame(e, r.error);
  }
}
