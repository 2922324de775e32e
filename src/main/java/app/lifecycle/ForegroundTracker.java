/*
 * Decides whether this process is in the foreground by scanning the system's running-process list
 * for its own pid, then stores the answer in a field. runCheck is a static method that takes the
 * tracker explicitly and overwrites foreground on every call.
 */
package app.lifecycle;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Knows whether this app's process is in the foreground, as of its last check. */
public final class ForegroundTracker {
    public boolean enabled;
    public boolean foreground;
    public final Context context;

    public ForegroundTracker(Context context) {
        this.context = context;
    }

    public static void runCheck(ForegroundTracker tracker) {
        ActivityManager manager = (ActivityManager) tracker.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Stays false when no entry matches this pid, so a missing entry counts as background.
        boolean foreground = false;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                // Only IMPORTANCE_FOREGROUND counts; visible, service or cached importance all
                // give false.
                foreground = info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        tracker.foreground = foreground;
    }
}
