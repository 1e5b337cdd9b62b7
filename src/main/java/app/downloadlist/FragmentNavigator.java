package app.downloadlist;

import android.content.Context;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;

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
     * Nothing is added while manager.I is true.
     */
    public static void addFragment$default(FragmentNavigator fragmentNavigator, y0_2 manager, Fragment fragment, String str, int i, Function1 callback, int defaultsMask) {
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
            if (!manager.I) {
                if (str == null) {
                    // A missing tag becomes the current time in milliseconds, so each add gets its
                    // own back stack name.
                    str = String.valueOf(new Date().getTime());
                }
                if (callback != null) {
                    BackStackEntry backStackEntry = new BackStackEntry(manager, str, callback);
                    if (manager.m == null) {
                        manager.m = new ArrayList<>();
                    }
                    manager.m.add(backStackEntry);
                }
                BackStackRecord record = new BackStackRecord(manager);
                record.f = i;
                record.doAddOp(R.id.mainContentOver, fragment, str, 1);
                if (!record.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                record.g = true;
                record.i = str;
                record.e();
            }
        } catch (Throwable th) {
            MultiLogger.resetAll();
        }
    }
}
