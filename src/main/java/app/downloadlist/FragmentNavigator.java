package app.downloadlist;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Date;

public final class FragmentNavigator {

    public final Context context;

    public FragmentNavigator(Context context) {
        this.context = context;
    }

    /**
     * Bits 8, 16 and 32 of defaultsMask reset tag, transition and callback to null, 4097 and null.
     * Nothing is added once the manager's state is saved.
     */
    public static void addFragment(FragmentNavigator fragmentNavigator, FragmentManager manager, Fragment fragment, String str, int i, Function1 callback, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            str = null;
        }
        if ((defaultsMask & 16) != 0) {
            i = 4097;
        }
        if ((defaultsMask & 32) != 0) {
            callback = null;
        }
        try {
            if (!manager.isStateSaved()) {
                if (str == null) {
                    // A missing tag becomes the current time in milliseconds, so each add gets its
                    // own back stack name.
                    str = String.valueOf(new Date().getTime());
                }
                if (callback != null) {
                    BackStackEntry backStackEntry = new BackStackEntry(manager, str, callback);
                    manager.addOnBackStackChangedListener(backStackEntry);
                }
                FragmentTransaction record = manager.beginTransaction();
                record.setTransition(i);
                record.add(R.id.mainContentOver, fragment, str);
                if (!record.isAddToBackStackAllowed()) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                record.addToBackStack(str);
                record.commit();
            }
        } catch (Throwable th) {
            MultiLogger.logError();
        }
    }

    /** Adds fragment over the main content with the default transition and no callback. */
    public final void addFragment(FragmentManager manager, Fragment fragment, String tag) {
        addFragment(this, manager, fragment, tag, 4097, null, 0);
    }

    /** Adds fragment over the main content; callback gets the added fragment once the add has run. */
    public final void addFragment(FragmentManager manager, Fragment fragment, String tag, int transition, Function1 callback) {
        addFragment(this, manager, fragment, tag, transition, callback, 0);
    }
}
