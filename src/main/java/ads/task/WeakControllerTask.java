/*
 * Queues a call on an a_2 controller with a WeakReference, dispatching to a_2$k.a for kind 0 and
 * a_2$k.b otherwise. While queued, the task keeps the controller strongly reachable, but not the
 * reference's target.
 */
package ads.task;

import com.inmobi.ads.controllers.a_2;

import com.inmobi.ads.controllers.a_2$k;

import java.lang.ref.WeakReference;

public final class WeakControllerTask implements Runnable {
    public final int kind;
    public final a_2 controller;
    /**
     * Only the WeakReference object is held strongly; its referent can still be collected before
     * run() executes.
     */
    public final WeakReference reference;

    public WeakControllerTask(a_2 adController, WeakReference weakReference, int kind) {
        this.kind = kind;
        this.controller = adController;
        this.reference = weakReference;
    }

    @Override
    public final void run() {
        int i = this.kind;
        WeakReference weakReference = this.reference;
        a_2 adController = this.controller;
        switch (i) {
            case 0:
                a_2$k.a(adController, weakReference);
                return;
            default:
                a_2$k.b(adController, weakReference);
                return;
        }
    }
}
