/*
 * Declares listener callbacks for values, names, counters, formats and exceptions. The nested
 * dispatcher delivers them on a given Handler's thread. Each public dispatcher method wraps its
 * arguments in a small Runnable such as a0_2, b0_2, c0_2 or d0_2. When the Runnable runs, it calls
 * a static bridge of the dispatcher, and the bridge calls a private method that invokes the
 * listener. A dispatcher created without a listener keeps a null handler, so its public methods
 * then post nothing.
 */
package com.applovin.exoplayer2.b;

import android.os.Handler;

import androidx.appcompat.app.t0_2;

import com.applovin.exoplayer2.l.ai_2;

public interface g_2 {
    void A(boolean p0);

    void a(int p0, long p1, long p2);

    void b(com.applovin.exoplayer2.v_2 p0, com.applovin.exoplayer2.c.h_2 p1);

    void b(Exception p0);

    void b(String p0, long p1, long p2);

    void c(com.applovin.exoplayer2.c.e_2 p0);

    @Deprecated
    void c(com.applovin.exoplayer2.v_2 p0);

    void c(Exception p0);

    void d(com.applovin.exoplayer2.c.e_2 p0);

    void s(String p0);

    void z(long p0);

    /**
     * Posts listener callbacks onto the handler's thread; does nothing when no listener was given.
     */
    final class a_2 {
        private final Handler jS;
        private final g_2 jT;

        /**
         * With a listener, the handler is passed to checkNotNull and stored. Without one, the
         * handler argument is ignored and null is stored, which turns every later post into a
         * no-op.
         */
        public a_2(Handler handler, g_2 listener) {
            Handler handler2;
            if (listener != null) {
                handler2 = handler;
                com.applovin.exoplayer2.l.a_2.checkNotNull(handler2);
            } else {
                handler2 = null;
            }
            this.jS = handler2;
            this.jT = listener;
        }

        private void D(long value) {
            ai_2.R(this.jT).z(value);
        }

        private void E(boolean flag) {
            ai_2.R(this.jT).A(flag);
        }

        /**
         * These static bridges let the Runnables in this package reach the private delivery
         * methods. For example, a0_2 with kind 0 calls e(...), which calls D(long), which calls
         * the listener's z.
         */
        public static void a(a_2 dispatcher, Exception exception) {
            dispatcher.f(exception);
        }

        public static void b(a_2 dispatcher, String name) {
            dispatcher.u(name);
        }

        public static void c(a_2 dispatcher, boolean flag) {
            dispatcher.E(flag);
        }

        public static void d(a_2 dispatcher, Exception exception) {
            dispatcher.g(exception);
        }

        public static void e(a_2 dispatcher, long value) {
            dispatcher.D(value);
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.g(counters);
        }

        public static void g(a_2 dispatcher, int number, long first, long second) {
            dispatcher.d(number, first, second);
        }

        public static void h(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
            dispatcher.d(format, evaluation);
        }

        public static void i(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.h(counters);
        }

        public static void j(a_2 dispatcher, String name, long first, long second) {
            dispatcher.d(name, first, second);
        }

        private void u(String name) {
            ai_2.R(this.jT).s(name);
        }

        /**
         * Posts a0_2 with kind 0, so on the handler's thread the value travels through bridge e
         * and private D(long) to the listener's z(long).
         */
        public void C(long value) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new a0_2(this, value, 0));
            }
        }

        public void t(String name) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new t0_2(14, this, name));
            }
        }

        private void d(String name, long first, long second) {
            ai_2.R(this.jT).b(name, first, second);
        }

        private void g(com.applovin.exoplayer2.c.e_2 counters) {
            // counters.he() runs on the handler's thread right before the listener's d(...) sees
            // the counters.
            counters.he();
            ai_2.R(this.jT).d(counters);
        }

        private void h(com.applovin.exoplayer2.c.e_2 counters) {
            ai_2.R(this.jT).c(counters);
        }

        public void D(boolean flag) {
            Handler handler = this.jS;
            if (handler != null) {
                // d0_2 takes kind as its first argument; kind 0 reaches bridge c, then E, then the
                // listener's A(boolean).
                handler.post(new d0_2(0, this, flag));
            }
        }

        public void c(String name, long first, long second) {
            Handler handler = this.jS;
            if (handler != null) {
                // c0_2 with kind 0 routes through bridge j and private d(String, long, long) to
                // the listener's b(String, long, long), keeping the longs in the order given.
                handler.post(new c0_2(this, name, first, second, 0));
            }
        }

        public void e(com.applovin.exoplayer2.c.e_2 counters) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new f0_2(this, counters, 1));
            }
        }

        public void f(com.applovin.exoplayer2.c.e_2 counters) {
            // he() runs on the calling thread before the handler check, so it is called even when
            // the dispatcher has no listener.
            counters.he();
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new f0_2(this, counters, 0));
            }
        }

        private void d(com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
            // Both format callbacks fire for every delivery: the deprecated single-argument one
            // first, then the one that also takes the evaluation.
            ai_2.R(this.jT).c(format);
            ai_2.R(this.jT).b(format, evaluation);
        }

        private void g(Exception exception) {
            ai_2.R(this.jT).b(exception);
        }

        public void c(com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new androidx.emoji2.text.n_2(this, format, evaluation, 3));
            }
        }

        public void e(Exception exception) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new e0_2(this, exception, 1));
            }
        }

        private void f(Exception exception) {
            ai_2.R(this.jT).c(exception);
        }

        private void d(int number, long first, long second) {
            ai_2.R(this.jT).a(number, first, second);
        }

        public void c(int number, long first, long second) {
            Handler handler = this.jS;
            if (handler != null) {
                // b0_2 with kind 0 reaches the listener's a(int, long, long) through bridge g and
                // private d(int, long, long).
                handler.post(new b0_2(this, number, first, second, 0));
            }
        }

        public void d(Exception exception) {
            Handler handler = this.jS;
            if (handler != null) {
                handler.post(new e0_2(this, exception, 0));
            }
        }
    }
}
