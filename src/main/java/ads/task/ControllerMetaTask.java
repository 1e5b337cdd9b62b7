/*
 * Captures a d_2 controller and an AdMetaInfo at construction so that a later run() can pass both
 * to one of two static d_2 methods. The integer kind picks the target.
 */
package ads.task;

import com.inmobi.ads.AdMetaInfo;

import com.inmobi.ads.controllers.d_2;

public final class ControllerMetaTask implements Runnable {
    public final int kind;
    public final d_2 controller;
    public final AdMetaInfo metaInfo;

    public ControllerMetaTask(d_2 bannerAdController, AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.controller = bannerAdController;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdMetaInfo metaInfo = this.metaInfo;
        d_2 bannerAdController = this.controller;
        switch (i) {
            case 0:
                d_2.z(bannerAdController, metaInfo);
                return;
            // Every kind except 0 lands here, so a mistyped selector still calls B rather than
            // failing.
            default:
                d_2.B(bannerAdController, metaInfo);
                return;
        }
    }
}
