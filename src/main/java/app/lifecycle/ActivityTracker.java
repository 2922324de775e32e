/*
 * Watches activity lifecycle events and schedules checks on a ForegroundTracker while it is
 * enabled. A pause sets the paused flag and posts one shared check for a minute later. A resume
 * after any pause posts a fresh check after 500 ms. A Handler bound to the main looper runs every
 * check on the UI thread.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set on a pause while tracking is enabled; resumes only schedule a check once this is true.
     */
    public boolean paused;
    public final DelayedCheckTask pauseCheck;
    public final Handler handler;
    public final ForegroundTracker tracker;

    public ActivityTracker(ForegroundTracker foregroundTracker) {
        this.tracker = foregroundTracker;
        this.handler = new Handler(Looper.getMainLooper());
        this.pauseCheck = new DelayedCheckTask(foregroundTracker, 1);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        if (this.tracker.enabled) {
            this.paused = true;
            // The same task instance is posted on every pause.
            this.handler.postDelayed(this.pauseCheck, 60000L);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        if (this.paused && this.tracker.enabled) {
            this.handler.postDelayed(new DelayedCheckTask(this.tracker, 0), 500L);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
