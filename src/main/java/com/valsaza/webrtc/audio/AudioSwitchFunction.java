package com.valsaza.webrtc.audio;

import d7.d_2;
import d7.e_2;
import d7.g_2;
import d7.h_2;

import java.util.List;

import k5.i_2;

import m7.p_2;

import z6.l_2;

import z7.v_2;
import z7.y_2;

// Two-argument function whose behaviour is chosen by the function id.
public final class AudioSwitchFunction implements p_2 {
    public final int functionId;

    public AudioSwitchFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // m7.p_2
    public final Object f(Object first, Object second) {
        // Every id above 9 reaches the default branch, which expects a y_2 state as the first
        // argument.
        switch (this.functionId) {
            case 0:
                return AudioSwitchManager.onDevicesChanged((List) first, (i_2) second);
            case 1:
                String acc = (String) first;
                e_2 element = (e_2) second;
                // An empty accumulator means no element has been written yet, so no separator goes
                // first: "" then A then B gives "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 2:
                g_2 acc2 = (g_2) first;
                e_2 element2 = (e_2) second;
                g_2 combined = element2;
                // Drop the element's key from the context, then keep the interceptor outermost
                g_2 rest = acc2.j(element2.getKey());
                h_2 empty = h_2.h;
                // If removing the key leaves the empty context, the element alone is the result.
                if (rest != empty) {
                    d_2 interceptorKey = d_2.h;
                    u7.p_2 interceptor = (u7.p_2) rest.p(interceptorKey);
                    if (interceptor == null) {
                        combined = new d7.b_2(element2, rest);
                    } else {
                        g_2 withoutInterceptor = rest.j(interceptorKey);
                        if (withoutInterceptor == empty) {
                            // Nothing but the interceptor remained, so the pair needs no third
                            // part.
                            combined = new d7.b_2(interceptor, combined);
                        } else {
                            combined = new d7.b_2(interceptor, new d7.b_2(element2, withoutInterceptor));
                        }
                    }
                }
                return combined;
            case 3:
                List selectedHandleNames2 = (List) first;
                i_2 selectedHandle = (i_2) second;
                return l_2.a;
            case 4:
                Boolean acc3 = (Boolean) first;
                return acc3;
            case 5:
                g_2 acc22 = (g_2) first;
                e_2 element22 = (e_2) second;
                return acc22.l(element22);
            case 6:
                g_2 acc23 = (g_2) first;
                e_2 element23 = (e_2) second;
                return acc23.l(element23);
            case 7:
                // The element is ignored; each call adds one, so folding three elements from 0
                // gives 3.
                int previousCount = ((Integer) first).intValue();
                return Integer.valueOf(previousCount + 1);
            case 8:
                e_2 element3 = (e_2) second;
                // Elements that are not v_2 leave the accumulator unchanged.
                if (!(element3 instanceof v_2)) {
                    return first;
                }
                // A non-Integer accumulator counts as 1. A count of 0 is replaced by the first v_2
                // element itself; otherwise 2 becomes 3.
                Integer countValue = first instanceof Integer ? (Integer) first : null;
                int count = countValue == null ? 1 : countValue.intValue();
                return count == 0 ? element3 : Integer.valueOf(count + 1);
            case 9:
                v_2 found = (v_2) first;
                e_2 element4 = (e_2) second;
                // Once a v_2 is held it is kept, so the result is the first v_2 met.
                if (found != null) {
                    return found;
                }
                if (element4 instanceof v_2) {
                    return element4;
                }
                return null;
            default:
                y_2 state = (y_2) first;
                e_2 element5 = (e_2) second;
                if (element5 instanceof v_2) {
                    v_2 threadElement = (v_2) element5;
                    g_2 stateContext = state.a;
                    ThreadLocal threadLocal = threadElement.i;
                    // The old thread-local value and the element share slot d, which then
                    // advances, keeping values and elements paired. Both arrays need room for
                    // every v_2 element, or the store throws ArrayIndexOutOfBoundsException.
                    Object oldValue = threadLocal.get();
                    threadLocal.set(threadElement.h);
                    Object[] values = state.b;
                    int index = state.d;
                    values[index] = oldValue;
                    v_2[] elements = state.c;
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                return state;
        }
    }
}
