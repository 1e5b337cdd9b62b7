/*
 * Defers a c_2 call carrying an AdMetaInfo: run() passes the stored controller and meta info to
 * c_2.z when kind is 0 and to c_2.A otherwise. The arguments are captured at construction and
 * never change.
 */
package ads.task;

import com.inmobi.ads.AdMetaInfo;

import com.inmobi.ads.controllers.c_2;

public final class MetaInfoTask implements Runnable {
    public final int kind;
    public final c_2 controller;
    public final AdMetaInfo metaInfo;

    public MetaInfoTask(c_2 interstitialAdController, AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.controller = interstitialAdController;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdMetaInfo metaInfo = this.metaInfo;
        c_2 interstitialAdController = this.controller;
        switch (i) {
            case 0:
                c_2.z(interstitialAdController, metaInfo);
                return;
            // Every kind other than 0 reaches A, negatives included.
            default:
                c_2.A(interstitialAdController, metaInfo);
                return;
        }
    }
}
