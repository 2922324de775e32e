package com.valsaza.webrtc.utils;

import methods.MethodResult;

// A method result answered from any thread; a and b are the answers that run on the main thread.
public final class AnyThreadResult {
    public final MethodResult result;

    public AnyThreadResult(MethodResult result) {
        this.result = result;
    }

    public static void a(AnyThreadResult anyThreadResult, String code, String message, Object details) {
        anyThreadResult.result.error(code, message, details);
    }

    public static void b(AnyThreadResult anyThreadResult, Object value) {
        anyThreadResult.result.success(value);
    }
}
