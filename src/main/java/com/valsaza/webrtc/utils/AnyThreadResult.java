/*
 * Wraps a MethodResult and forwards success values and error code, message and details to it
 * unchanged. The static methods take the wrapper explicitly and call the wrapped result directly,
 * with no thread switch of their own.
 */
package com.valsaza.webrtc.utils;

import methods.MethodResult;

// A method result answered from any thread; error and success are the answers that run on the main thread.
public final class AnyThreadResult {
    public final MethodResult result;

    public AnyThreadResult(MethodResult result) {
        this.result = result;
    }

    public static void error(AnyThreadResult anyThreadResult, String code, String message, Object details) {
        anyThreadResult.result.error(code, message, details);
    }

    public static void success(AnyThreadResult anyThreadResult, Object value) {
        anyThreadResult.result.success(value);
    }
}
