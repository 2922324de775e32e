package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Schedules ForegroundTracker checks on activity pause and resume while tracker.enabled holds.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public boolean active;
    public final DelayedCheckTask move;
    public final Handler task;
    public final ForegroundTracker tracker;

    public ActivityTracker(ForegroundTracker foregroundTracker) {
        this.tracker = foregroundTracker;
        // Main looper, so checks run on the main thread.
        this.task = new Handler(Looper.getMainLooper());
        this.move = new DelayedCheckTask(foregroundTracker, 1);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() throws NullPointerException on a null activity.
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        if (this.tracker.enabled) {
            this.active = true;
            // Every pause queues another run of this same task one minute later; repeats are not
            // merged.
            this.task.postDelayed(this.move, 60000L);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // Schedules only after an enabled pause; the 500 ms check does not cancel a pending
        // one-minute check.
        if (this.active && this.tracker.enabled) {
            this.task.postDelayed(new DelayedCheckTask(this.tracker, 0), 500L);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
