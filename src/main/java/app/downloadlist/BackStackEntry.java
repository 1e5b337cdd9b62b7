package app.downloadlist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a fragment tag with the callback registered when that fragment was added. As a back
 * stack listener it hands the added fragment to the callback once the add has run, and then stops
 * listening.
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
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.removeOnBackStackChangedListener(this);
            callback.invoke(fragment);
        }
    }
}
