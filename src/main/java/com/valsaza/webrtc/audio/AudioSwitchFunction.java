package com.valsaza.webrtc.audio;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import threadcontext.ThreadLocalElement;
import threadcontext.ThreadState;

// Two-argument function whose behaviour is chosen by the function id.
public final class AudioSwitchFunction implements Function2 {
    public final int functionId;

    public AudioSwitchFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every id above 9 reaches the default branch, which expects a ThreadState as the first
        // argument.
        switch (this.functionId) {
            case 0:
                return AudioSwitchManager.onDevicesChanged((List) first, (AudioDevice) second);
            case 1:
                String acc = (String) first;
                Element element = (Element) second;
                // An empty accumulator means no element has been written yet, so no separator goes
                // first: "" then A then B gives "A, B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 2:
                CoroutineContext acc2 = (CoroutineContext) first;
                Element element2 = (Element) second;
                CoroutineContext combined = element2;
                // Drop the element's key from the context, then keep the interceptor outermost
                CoroutineContext rest = acc2.minusKey(element2.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If removing the key leaves the empty context, the element alone is the result.
                if (rest != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = rest.get(interceptorKey);
                    if (interceptor == null) {
                        combined = new CombinedContext(rest, element2);
                    } else {
                        CoroutineContext withoutInterceptor = rest.minusKey(interceptorKey);
                        if (withoutInterceptor == empty) {
                            // Nothing but the interceptor remained, so the pair needs no third
                            // part.
                            combined = new CombinedContext(combined, interceptor);
                        } else {
                            combined = new CombinedContext(new CombinedContext(withoutInterceptor, element2), interceptor);
                        }
                    }
                }
                return combined;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return (Boolean) first;
            case 5:
                CoroutineContext acc22 = (CoroutineContext) first;
                Element element22 = (Element) second;
                return acc22.plus(element22);
            case 6:
                CoroutineContext acc23 = (CoroutineContext) first;
                Element element23 = (Element) second;
                return acc23.plus(element23);
            case 7:
                // The element is ignored; each call adds one, so folding three elements from 0
                // gives 3.
                int previousCount = ((Integer) first).intValue();
                return Integer.valueOf(previousCount + 1);
            case 8:
                Element element3 = (Element) second;
                // Elements that are not thread-local elements leave the accumulator unchanged.
                if (!(element3 instanceof ThreadLocalElement)) {
                    return first;
                }
                // A non-Integer accumulator counts as 1. A count of 0 is replaced by the first thread-local
                // element itself; otherwise 2 becomes 3.
                Integer countValue = first instanceof Integer ? (Integer) first : null;
                int count = countValue == null ? 1 : countValue.intValue();
                return count == 0 ? element3 : Integer.valueOf(count + 1);
            case 9:
                ThreadLocalElement found = (ThreadLocalElement) first;
                Element element4 = (Element) second;
                // Once a thread-local element is held it is kept, so the result is the first one met.
                if (found != null) {
                    return found;
                }
                if (element4 instanceof ThreadLocalElement) {
                    return element4;
                }
                return null;
            default:
                ThreadState state = (ThreadState) first;
                Element element5 = (Element) second;
                if (element5 instanceof ThreadLocalElement) {
                    ThreadLocalElement threadElement = (ThreadLocalElement) element5;
                    ThreadLocal threadLocal = threadElement.threadLocal;
                    // The old thread-local value and the element share slot index, which then
                    // advances, keeping values and elements paired. Both arrays need room for
                    // every thread-local element, or the store throws ArrayIndexOutOfBoundsException.
                    Object oldValue = threadLocal.get();
                    threadLocal.set(threadElement.value);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = oldValue;
                    ThreadLocalElement[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadElement;
                }
                return state;
        }
    }
}
