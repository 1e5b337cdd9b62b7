/*
 * Queues one of three calls on an a_2 controller: kind 0 calls a_2.d, while 1 and 2 call the
 * static methods a and b on a_2$f.
 */
package ads.task;

import com.inmobi.ads.controllers.a_2;

import com.inmobi.ads.controllers.a_2$f;

public final class ControllerStepTask implements Runnable {
    public final int kind;
    public final a_2 controller;

    public ControllerStepTask(a_2 adController, int kind) {
        this.kind = kind;
        this.controller = adController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                a_2.d(this.controller);
                return;
            case 1:
                a_2$f.a(this.controller);
                return;
            // Any kind other than 0 or 1 falls through to b.
            default:
                a_2$f.b(this.controller);
                return;
        }
    }
}
