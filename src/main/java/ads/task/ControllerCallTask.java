/*
 * Defers a call on an a_2 controller together with a gb_2 value until an executor runs it; run()
 * hands both, unchanged, to a_2.b or a_2.c depending on kind.
 */
package ads.task;

import com.inmobi.ads.controllers.a_2;

import com.inmobi.media.gb_2;

public final class ControllerCallTask implements Runnable {
    // Selects which controller call run() makes
    public final int kind;
    public final a_2 controller;
    public final gb_2 report;

    public ControllerCallTask(a_2 adController, gb_2 response, int kind) {
        this.kind = kind;
        this.controller = adController;
        this.report = response;
    }

    @Override
    public final void run() {
        int i = this.kind;
        gb_2 report = this.report;
        a_2 controller = this.controller;
        switch (i) {
            case 0:
                a_2.b(controller, report);
                return;
            // Only kind 0 selects b; every other value, including negatives, goes to c.
            default:
                a_2.c(controller, report);
                return;
        }
    }
}
