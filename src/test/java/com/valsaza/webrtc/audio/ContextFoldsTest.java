/*
 * Checks what AudioSwitchFunction returns for each int kind, calling it directly through f or as
 * the step of CoroutineContext.fold. Elements are E instances keyed by Name; Interceptor uses the
 * ContinuationInterceptor key instead. The kinds join names, count elements, find thread-local
 * elements, add contexts with the interceptor kept last, and save and set thread-local values into
 * a ThreadState.
 */
package com.valsaza.webrtc.audio;

import static org.junit.Assert.*;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import threadcontext.ThreadLocalElement;
import threadcontext.ThreadState;

public class ContextFoldsTest {
    /**
     * Records compare by value, so a fresh Name finds or replaces an element with the same string.
     */
    record Name(String name) implements CoroutineContext.Key<E> {}

    static class E extends AbstractCoroutineContextElement {
        final String name;

        E(String name) {
            super(new Name(name));
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    static final class Interceptor extends E implements ContinuationInterceptor {
        Interceptor() {
            super("I");
        }

        /**
         * Replaces the Name key, so contexts treat this element as their interceptor.
         */
        public CoroutineContext.Key<?> getKey() {
            return ContinuationInterceptor.Key;
        }

        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return (Continuation<T>) continuation;
        }

        public void releaseInterceptedContinuation(Continuation<?> continuation) {}
    }

    static Object f(int kind, Object first, Object second) {
        return new AudioSwitchFunction(kind).invoke(first, second);
    }

    static E get(Object context, String name) {
        return ((CoroutineContext) context).get(new Name(name));
    }

    private final E a = new E("A"), b = new E("B");
    private final ThreadLocalElement v = new ThreadLocalElement(new ThreadLocal<>(), "new");

    @Test
    public void joinsCountsAndFinds() {
        assertEquals("A, B", f(1, f(1, "", a), b));
        assertEquals(false, f(4, false, a));
        assertEquals((Object) 3, a.plus(b).plus(v).fold(0, new AudioSwitchFunction(7)));
        // Kind 8 passes the accumulator through for a plain element; for a ThreadLocalElement the
        // test expects the element itself from 0, 3 from 2, and 2 from "x".
        assertEquals(5, f(8, 5, a));
        assertSame(v, f(8, 0, v));
        assertEquals(3, f(8, 2, v));
        assertEquals(2, f(8, "x", v));
        assertNull(f(9, null, a));
        // Kind 9 keeps the first ThreadLocalElement found: once v is held, a later one does not
        // displace it.
        assertSame(v, f(9, f(9, null, v), new ThreadLocalElement(null, null)));
    }

    @Test
    public void addsReplacingKeyAndKeepingInterceptorOutermost() {
        E a2 = new E("A");
        Object replaced = f(2, a.plus(b), a2);
        assertSame(a2, get(replaced, "A"));
        assertSame(b, get(replaced, "B"));
        assertSame(a, f(2, EmptyCoroutineContext.INSTANCE, a));
        Interceptor interceptor = new Interceptor();
        assertEquals("[A, I]", f(2, interceptor, a).toString());
        assertEquals("[B, A, I]", f(2, b.plus(interceptor), a).toString());
        for (int kind : new int[] {5, 6}) {
            Object sum = f(kind, a, b);
            assertSame(b, get(sum, "B"));
            assertSame(a, get(sum, "A"));
        }
    }

    @Test
    public void otherKindsUpdateThreadState() {
        // Gives kind 10 an old value to save in the ThreadState while it installs v's "new".
        v.threadLocal.set("old");
        CoroutineContext context = a.plus(v);
        ThreadState state = (ThreadState) context.fold(new ThreadState(1), new AudioSwitchFunction(10));
        assertEquals("new", v.threadLocal.get());
        assertEquals("old", state.values[0]);
        assertSame(v, state.elements[0]);
        assertEquals(1, state.index);
    }
}
