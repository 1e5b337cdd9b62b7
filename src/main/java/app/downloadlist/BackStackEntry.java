package app.downloadlist;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a fragment tag with the callback registered when that fragment was added. As a back
 * stack listener it calls the callback with the tag once that entry has left the back stack, and
 * then stops listening.
 */
public final class BackStackEntry implements FragmentManager.OnBackStackChangedListener {

    public final FragmentManager manager;

    public final String tag;

    public final Function1 callback;

    public BackStackEntry(FragmentManager fragmentManager, String tag, Function1 callback) {
        this.manager = fragmentManager;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onBackStackChanged() {
        for (int index = 0; index < manager.getBackStackEntryCount(); index++) {
            if (tag.equals(manager.getBackStackEntryAt(index).getName())) {
                return;
            }
        }
        manager.removeOnBackStackChangedListener(this);
        callback.invoke(tag);
    }
}
