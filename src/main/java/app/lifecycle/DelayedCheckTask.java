/*
 * Runnable that passes its ForegroundTracker to the static runCheck when a Handler runs it;
 * ActivityTracker uses type 1 for pauses and 0 for resumes.
 */
package app.lifecycle;

public final class DelayedCheckTask implements Runnable {
    public final ForegroundTracker tracker;
    public final int type;

    public DelayedCheckTask(ForegroundTracker foregroundTracker, int type) {
        this.type = type;
        this.tracker = foregroundTracker;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ForegroundTracker.runCheck(this.tracker);
                return;
            default:
                ForegroundTracker.runCheck(this.tracker);
                return;
        }
    }
}
