/*
 * Binds an App to an app list row. The constructor takes a six-slot view array from f_2.U and puts
 * slots 1 to 4 into the base fields. It then clears their tags, registers itself under
 * R.id.dataBinding and calls S. W stores a new App and sets dirty bit 1, and S sets bit 2. O takes
 * and clears the flags under the instance lock and, when either bit was set, passes the icon URL
 * into a com.bumptech.glide call chain on the icon view and hands name, description and social
 * context to the text views. R reports whether any flag bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import bindingutils.DataBindingUtils;
import com.code.domain.app.model.App;
import com.code.app.utils.AppHolder;
import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import logging.AppLogHolder;

public final class AppItemBinding extends AppItemBaseBinding {
    /**
     * Slot 5 is keyed by R.id.btnCTA, which matches the btnCTA cast in the constructor; it is the
     * only entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCTA, 5);
    }
    /**
     * Bit 1 marks a new App and bit 2 a full refresh; the initial -1 has every bit set until the
     * constructor's call to S replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public AppItemBinding(@NonNull View root,
                          @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                androidx.databinding.f_2.U(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                ((ImageView) bindings[1]),
                ((TextView) bindings[3]),
                ((TextView) bindings[4]),
                ((TextView) bindings[2]));
        // The call-to-action button has no bound values and is only type-checked.
        AppCompatImageButton btnCTA = ((AppCompatImageButton) bindings[5]);
        N();
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.description.setTag(null);
        this.socialContext.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        S();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        App app = this.app;
        String socialContextString = null;
        String title = null;
        String descriptionString = null;
        String iconUrl = null;
        // Masking with 3 means either a new App (1) or a full refresh (2) updates all four views;
        // with a null App every value stays null.
        long dirtyFlagsTitle = (dirtyFlags & 3L);

        if (dirtyFlagsTitle != 0L) {
            if (app != null) {
                title = app.getName();
                iconUrl = app.getImageUrl();
                socialContextString = app.getSocialContext();
                descriptionString = app.getDescription();
            }
        }

        ImageView view = this.icon;
        DataBindingUtils dataBindingUtils;

        if (dirtyFlagsTitle != 0L) {
            dataBindingUtils = w.getDataBindingUtils();

            // getClass() only forces a null check on the fetched instance, which is not used
            // further here.
            dataBindingUtils.getClass();
            ya.d_2.n(view, "view");
            // Any Throwable from the icon request is caught and logged, so the three text views
            // below are still updated.
            try {
                com.bumptech.glide.b_2.e(view).n(iconUrl).K(AppHolder.instance).C(new f4.f_2().i()).G(view);
            } catch (Throwable th) {
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
            }

            com.bumptech.glide.d_2.L(this.description, descriptionString);
            com.bumptech.glide.d_2.L(this.socialContext, socialContextString);
            com.bumptech.glide.d_2.L(this.title, title);
        }
    }

    @Override
    public final boolean R() {
        // Reading under the same lock that O uses means a bit set by W or S is seen before O
        // clears it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; both make O perform
            // the same full update.
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public final boolean W(int variableId, Object variable) {
        // The cast accepts null and variableId is not checked, so every call stores the value,
        // sets bit 1 and returns true.
        this.app = (App) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
