/*
 * Holds a b_2 controller and an AdMetaInfo so that run() can call b_2.a or b_2.b with them on
 * whatever thread executes the task. The fields are final, so each instance always makes the same
 * call.
 */
package ads.task;

import com.inmobi.ads.AdMetaInfo;

import com.inmobi.ads.controllers.b_2;

public final class MetaInfoControllerTask implements Runnable {
    public final int kind;
    public final b_2 controller;
    public final AdMetaInfo metaInfo;

    public MetaInfoControllerTask(b_2 metaAdController, AdMetaInfo metaInfo, int kind) {
        this.kind = kind;
        this.controller = metaAdController;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdMetaInfo metaInfo = this.metaInfo;
        b_2 metaAdController = this.controller;
        switch (i) {
            case 0:
                b_2.a(metaAdController, metaInfo);
                return;
            // Only kind 0 chooses a; any other value chooses b.
            default:
                b_2.b(metaAdController, metaInfo);
                return;
        }
    }
}
