/*
 * Tests work-management jobs against an in-memory WorkDatabase whose work map add fills directly.
 * The jobs covered are cancelling by id, cancelling all, observing by tag, notifying execution
 * listeners, stopping work through a runner, tracking completion, and rescheduling.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import com.valsaza.webrtc.utils.CallbackRunnable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import workcore.ExecutionTracker;
import workcore.WorkManagerCore;
import workmodel.ValueCallback;
import workmodel.WorkIdentity;
import workutils.CompletionTracker;
import workutils.MappingObserver;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
  private final WorkDatabase db = new WorkDatabase_Impl();
  private final WorkManagerCore core = new WorkManagerCore(db);

  private WorkDatabase.Work add(String id, String state, String... tags) {
    WorkDatabase.Work work = new WorkDatabase.Work(id, tags);
    work.state = state;
    db.work.put(id, work);
    return work;
  }

  @Test
  public void cancelsOneWorkByUuid() {
    UUID id = UUID.randomUUID();
    WorkDatabase.Work work = add(id.toString(), "RUNNING");
    WorkDatabase.Work other = add("b", "ENQUEUED");
    // Kind 4 cancels only the work whose id is the UUID's string form.
    new DispatchRunnable(4, core, id).run();
    assertEquals("CANCELLED", work.state);
    assertEquals("ENQUEUED", other.state);
  }

  @Test(expected = NullPointerException.class)
  public void nullUuidThrows() {
    new DispatchRunnable(4, core, null).run();
  }

  @Test
  public void cancelsAllUnfinishedAndRecordsTime() {
    WorkDatabase.Work running = add("a", "RUNNING");
    WorkDatabase.Work done = add("b", "SUCCEEDED");
    long before = System.currentTimeMillis();
    // Kind 5 cancels unfinished work, leaves finished work alone, and records the cancel time in
    // preferences.
    new DispatchRunnable(5, db, core).run();
    long time = db.preferenceDao().values.get("last_cancel_all_time_ms");
    assertEquals("CANCELLED", running.state);
    assertEquals("SUCCEEDED", done.state);
    // The stored time must fall between the moments just before and just after the job ran.
    assertTrue(time >= before && time <= System.currentTimeMillis());
  }

  @Test
  public void observesWorkByTag() {
    add("a", "ENQUEUED", "t");
    add("b", "RUNNING", "u");
    // Kind 99 observes work tagged t; the mapped value only arrives after the main looper runs.
    new DispatchRunnable(99, core, "t").run();
    // the live query kept in the database's context while observed
    observe.QueryLiveData live = db.changeTracker().context.liveDataSet.get(0);
    MappingObserver observer = (MappingObserver) ((androidx.lifecycle.MediatorLiveData.Source) live.observers.get(0)).observer;
    ValueCallback callback = ((workerplugin.ObserverAdapter) observer.mediator.observers.get(0)).callback;
    assertNull(callback.value);
    // Running the looper delivers the query result, holding only the work tagged t.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(Map.of("id", "a", "state", "ENQUEUED", "tags", List.of("t"))), callback.value);
  }

  @Test
  public void notifiesListenersPresentAtStart() {
    ExecutionTracker tracker = new ExecutionTracker();
    WorkIdentity id = new WorkIdentity("a");
    List<Object> calls = new ArrayList<>();
    tracker.listeners.add((w, r) -> calls.add(List.of(1, w, r)));
    tracker.listeners.add((w, r) -> {
      calls.add(List.of(2, w, r));
      // This listener is added during notification and is never called, since only the listeners
      // present at the start are notified.
      tracker.listeners.add((x, y) -> calls.add(3));
    });
    // Kind 25 notifies each listener with the identity and false.
    new DispatchRunnable(25, tracker, id).run();
    assertEquals(List.of(List.of(1, id, false), List.of(2, id, false)), calls);
  }

  @Test
  public void handsTokenToRunnerTarget() {
    WorkDatabase.Work work = add("a", "RUNNING");
    WorkDatabase.Work other = add("b", "RUNNING");
    support.WorkRunner runner = core.taskRunner;
    runner.target = db.changeTracker().context;
    // Kind 27 stops the token's work, which returns to ENQUEUED with stop reason 3; other running
    // work is untouched.
    new DispatchRunnable(27, runner, new workcore.WorkToken(new WorkIdentity("a"))).run();
    assertEquals("ENQUEUED", work.state);
    assertEquals(3, work.stopReason);
    assertEquals("RUNNING", other.state);
  }

  @Test
  public void runsTaskThenFinishes() {
    CompletionTracker tracker = new CompletionTracker();
    boolean[] ran = {false};
    // ran ends up true only if the task ran before finished was set.
    new DispatchRunnable(18, (Runnable) () -> ran[0] = !tracker.finished, tracker).run();
    assertTrue(ran[0] && tracker.finished);
  }

  @Test
  public void finishesWhenTaskThrows() {
    CompletionTracker tracker = new CompletionTracker();
    Runnable task = () -> { throw new IllegalStateException(); };
    // finished is set even when the task throws, and the exception still propagates.
    assertThrows(IllegalStateException.class, () -> new DispatchRunnable(18, task, tracker).run());
    assertTrue(tracker.finished);
  }

  @Test
  public void cancelsThenReschedules() {
    WorkDatabase.Work work = add("a", "ENQUEUED");
    add("b", "SUCCEEDED");
    List<Object> log = new ArrayList<>();
    androidx.work.impl.Scheduler scheduler = new androidx.work.impl.Scheduler() {
      public void cancel(String id) { log.add(id); }
      public void schedule(List<WorkDatabase.Work> w) { log.add(w); }
    };
    // CallbackRunnable kind 9 has every scheduler cancel the id first, then every scheduler
    // schedule the work that is still enqueued, leaving out work that has already succeeded.
    new CallbackRunnable(List.of(scheduler, scheduler), new WorkIdentity("a"), new androidx.work.Configuration(), db, 9).run();
    assertEquals(List.of("a", "a", List.of(work), List.of(work)), log);
  }
}
