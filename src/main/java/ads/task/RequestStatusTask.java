/*
 * Carries an e_2 controller and an InMobiAdRequestStatus to a later thread; run() calls e_2.k for
 * kind 0 and e_2.q for any other kind. The status object is forwarded as given, so a null status
 * is passed through as null.
 */
package ads.task;

import com.inmobi.ads.InMobiAdRequestStatus;

import com.inmobi.ads.controllers.e_2;

public final class RequestStatusTask implements Runnable {
    public final int kind;
    public final e_2 controller;
    public final InMobiAdRequestStatus status;

    public RequestStatusTask(e_2 adRequestController, InMobiAdRequestStatus inMobiAdRequestStatus, int kind) {
        this.kind = kind;
        this.controller = adRequestController;
        this.status = inMobiAdRequestStatus;
    }

    @Override
    public final void run() {
        int i = this.kind;
        InMobiAdRequestStatus inMobiAdRequestStatus = this.status;
        e_2 adRequestController = this.controller;
        switch (i) {
            case 0:
                e_2.k(adRequestController, inMobiAdRequestStatus);
                return;
            // Any kind other than 0 ends up here.
            default:
                e_2.q(adRequestController, inMobiAdRequestStatus);
                return;
        }
    }
}
