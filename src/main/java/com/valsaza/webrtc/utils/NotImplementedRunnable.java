/*
 * Answers the stored method result with notImplemented when run, whatever kind holds.
 */
package com.valsaza.webrtc.utils;

import methods.MethodResult;

// Answers a result with notImplemented.
public final class NotImplementedRunnable implements Runnable {
    public final int kind;
    public final MethodResult result;

    public NotImplementedRunnable(MethodResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        // Every kind value, including 0, takes the default branch, so kind has no effect on the
        // outcome.
        switch (this.kind) {
            default:
                this.result.notImplemented();
                return;
        }
    }
}
