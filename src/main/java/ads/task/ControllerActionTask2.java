/*
 * Bundles one d_2 controller with an integer selector so the pair can be queued as a Runnable;
 * run() forwards the controller to one of three static d_2 methods picked by kind.
 */
package ads.task;

import com.inmobi.ads.controllers.d_2;

public final class ControllerActionTask2 implements Runnable {
    public final int kind;
    public final d_2 controller;

    public ControllerActionTask2(d_2 bannerAdController, int kind) {
        this.kind = kind;
        this.controller = bannerAdController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                d_2.A(this.controller);
                return;
            case 1:
                d_2.C(this.controller);
                return;
            // Any kind other than 0 or 1, negatives included, reaches D.
            default:
                d_2.D(this.controller);
                return;
        }
    }
}
