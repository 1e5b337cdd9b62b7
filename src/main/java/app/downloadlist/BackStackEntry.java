package app.downloadlist;

import androidx.fragment.app.x0_2;
import androidx.fragment.app.y0_2;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a fragment tag with the callback registered when that fragment was added.
 */
public final class BackStackEntry {

    public final x0_2 manager;

    public final String tag;

    public final Function1 callback;

    public BackStackEntry(y0_2 fragmentManager, String tag, Function1 callback) {
        this.manager = fragmentManager;
        this.tag = tag;
        this.callback = callback;
    }
}
