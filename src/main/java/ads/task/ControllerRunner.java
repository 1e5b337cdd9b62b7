/*
 * Runs one of three static e_2 methods on the stored controller when the runnable executes: type 0
 * calls u, type 1 calls t, and every other type calls o.
 */
package ads.task;

import com.inmobi.ads.controllers.e_2;

public final class ControllerRunner implements Runnable {
    public final int type;
    public final e_2 controller;

    public ControllerRunner(e_2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.type;
        e_2 target = this.controller;
        switch (action) {
            case 0:
                e_2.u(target);
                return;
            case 1:
                e_2.t(target);
                return;
            // Any type other than 0 or 1, negatives included, ends up here.
            default:
                e_2.o(target);
                return;
        }
    }
}
