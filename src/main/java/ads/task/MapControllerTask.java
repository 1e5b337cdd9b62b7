/*
 * Pairs an e_2 controller with a raw Map and later passes both to e_2.s or e_2.r, chosen by kind.
 * The map is not inspected or checked for null here.
 */
package ads.task;

import com.inmobi.ads.controllers.e_2;

import java.util.Map;

public final class MapControllerTask implements Runnable {
    public final int kind;
    public final e_2 controller;
    public final Map map;

    public MapControllerTask(e_2 adRequestController, Map map, int kind) {
        this.kind = kind;
        this.controller = adRequestController;
        this.map = map;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Map map = this.map;
        e_2 adRequestController = this.controller;
        switch (i) {
            case 0:
                e_2.s(adRequestController, map);
                return;
            // Every kind except 0 selects r.
            default:
                e_2.r(adRequestController, map);
                return;
        }
    }
}
