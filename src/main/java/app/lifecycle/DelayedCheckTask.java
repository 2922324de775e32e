package app.lifecycle;

public final class DelayedCheckTask implements Runnable {
    public final ForegroundTracker monitor;
    public final int type;

    public DelayedCheckTask(ForegroundTracker foregroundTracker, int type) {
        this.type = type;
        this.monitor = foregroundTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches run the same check, so any type value, including unexpected ones, calls
        // runCheck.
        switch (this.type) {
            case 0:
                ForegroundTracker.runCheck(this.monitor);
                return;
            default:
                ForegroundTracker.runCheck(this.monitor);
                return;
        }
    }
}
