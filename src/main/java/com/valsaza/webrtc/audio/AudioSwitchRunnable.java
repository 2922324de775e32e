package com.valsaza.webrtc.audio;

// Runs one of the AudioSwitchManager tasks, chosen by the action id.
public final class AudioSwitchRunnable implements Runnable {
    public final int action;
    public final AudioSwitchManager manager;

    public AudioSwitchRunnable(AudioSwitchManager audioSwitchManager, int action) {
        this.action = action;
        this.manager = audioSwitchManager;
    }

    @Override
    public final void run() {
        // Any action other than 0, 1 or 2 takes the default branch, so an unexpected id still runs
        // deactivate instead of doing nothing.
        switch (this.action) {
            case 0:
                AudioSwitchManager.start(this.manager);
                return;
            case 1:
                AudioSwitchManager.stop(this.manager);
                return;
            case 2:
                AudioSwitchManager.activate(this.manager);
                return;
            default:
                AudioSwitchManager.deactivate(this.manager);
                return;
        }
    }
}
