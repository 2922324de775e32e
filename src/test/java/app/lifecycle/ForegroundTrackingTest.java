/*
 * Tests that activity pauses and resumes schedule foreground checks through the application's
 * tracker. A pause checks after sixty seconds, a resume after half a second, and a disabled
 * tracker schedules none. setImportance fakes this process's importance in the shadow
 * ActivityManager.
 */
package app.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import app.MainApplication;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackingTest {
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

  private void setImportance(int importance) {
    // Uses Process.myPid, so the entry matches the pid that runCheck looks for.
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
    info.importance = importance;
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
  }

  @Test
  public void pauseChecksAfterAMinuteAndResumeAfterHalfASecond() {
    ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    // Setting foreground true first reveals whether a check has run, since the faked importance
    // would turn it false.
    app.tracker.foreground = true;
    setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    activity.pause();
    // At 59 s the check hasn't run yet; one more second runs it, and it sees the cached
    // importance.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
    assertTrue(app.tracker.foreground);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(app.tracker.foreground);

    setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    activity.resume();
    // Half a second is enough for the check queued by the resume.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertTrue(app.tracker.foreground);
  }

  @Test
  public void aTrackerNotEnabledQueuesNothing() {
    ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    app.tracker.enabled = false;
    app.tracker.foreground = true;
    setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
    activity.pause().resume();
    // Two minutes outlasts both delays, yet foreground stays true, so nothing was queued.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    assertTrue(app.tracker.foreground);
  }

  @Test
  public void aCheckTaskOfAnyTypeRunsTheCheck() {
    setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    // Type 7 isn't special: a check task of any type runs the check directly.
    new DelayedCheckTask(app.tracker, 7).run();
    assertTrue(app.tracker.foreground);
  }
}
