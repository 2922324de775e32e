/*
 * Builds one ForegroundTracker at startup, enables it, and hands it to an ActivityTracker that
 * receives every activity's lifecycle callbacks.
 */
package app;

import android.app.Application;

import app.lifecycle.ActivityTracker;
import app.lifecycle.ForegroundTracker;

/** The start: tracks whether the app is in the foreground while its activities pause and resume. */
public final class MainApplication extends Application {
  public ForegroundTracker tracker;

  @Override
  public void onCreate() {
    super.onCreate();
    tracker = new ForegroundTracker(this);
    tracker.enabled = true;
    registerActivityLifecycleCallbacks(new ActivityTracker(tracker));
  }
}
