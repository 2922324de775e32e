package com.valsaza.webrtc.audio;

import static org.junit.Assert.*;

import d7.*;
import org.junit.Test;
import z7.v_2;
import z7.y_2;

public class ContextFoldsTest {
    static class E implements e_2 {
        final String key;

        E(String key) {
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

        public String toString() {
            return key;
        }
    }

    static Object f(int kind, Object first, Object second) {
        return new AudioSwitchFunction(kind).f(first, second);
    }

    private final E a = new E("A"), b = new E("B");
    private final v_2 v = new v_2(new ThreadLocal<>(), "new");

    @Test
    public void joinsCountsAndFinds() {
        assertEquals("A, B", f(1, f(1, "", a), b));
        assertEquals(false, f(4, false, a));
        assertEquals(3, new b_2(v, new b_2(b, a)).fold(0, new AudioSwitchFunction(7)));
        assertEquals(5, f(8, 5, a));
        assertSame(v, f(8, 0, v));
        assertEquals(3, f(8, 2, v));
        assertEquals(2, f(8, "x", v));
        assertNull(f(9, null, a));
        assertSame(v, f(9, f(9, null, v), new v_2(null, null)));
    }

    @Test
    public void addsReplacingKeyAndKeepingInterceptorOutermost() {
        E a2 = new E("A");
        g_2 replaced = (g_2) f(2, new b_2(b, a), a2);
        assertSame(a2, replaced.p("A"));
        assertSame(b, replaced.p("B"));
        assertSame(a, f(2, h_2.h, a));
        u7.p_2 interceptor = new u7.p_2();
        b_2 only = (b_2) f(2, interceptor, a);
        assertSame(interceptor, only.element);
        assertSame(a, only.left);
        b_2 outer = (b_2) f(2, new b_2(interceptor, b), a);
        assertSame(interceptor, outer.element);
        assertSame(a, outer.left.p("A"));
        assertSame(b, outer.left.p("B"));
        for (int kind : new int[] {5, 6}) {
            g_2 sum = (g_2) f(kind, a, b);
            assertSame(b, sum.p("B"));
            assertSame(a, sum.p("A"));
        }
    }

    @Test
    public void otherKindsUpdateThreadState() {
        v.i.set("old");
        g_2 context = new b_2(v, a);
        y_2 state = (y_2) context.fold(new y_2(context, 1), new AudioSwitchFunction(10));
        assertEquals("new", v.i.get());
        assertEquals("old", state.b[0]);
        assertSame(v, state.c[0]);
        assertEquals(1, state.d);
    }
}
