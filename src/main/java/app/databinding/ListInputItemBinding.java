/*
 * Binds a ListInputItem to a row with an optional icon and a title. The constructor uses the
 * ImageButton/ImageView base constructor with slots 3, 1 and 2, clears the tags, registers under
 * R.id.dataBinding and calls S. W stores the item as data and sets bit 1, and S sets bit 2. O
 * takes and clears the flags under the lock. When either bit was set, it derives icon visibility
 * from whether an icon id exists, passes that id into a com.bumptech.glide chain on the same view,
 * and passes the title on. R reports leftover bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingutils.DataBindingUtils;
import com.code.app.view.main.listinput.ListInputItem;
import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import java.util.Objects;

import logging.AppLogHolder;

public final class ListInputItemBinding extends ListInputItemBaseBinding {
    public long mDirtyFlags = -1L;
    /**
     * R.id.ibAction at slot 3, the action button, is the only entry; slots 1 and 2 are the icon
     * and the title.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibAction, 3);
    }

    public ListInputItemBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListInputItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        N();
        ((ImageView) this.actionIcon).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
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
        // data is a public Object field, so it must hold a ListInputItem or null; any other type
        // set directly makes this cast throw ClassCastException.
        ListInputItem listInputItem = (ListInputItem) this.data;
        boolean iconVisible = false;
        String title = null;
        Integer icon = null;
        ImageView iconView = null;
        DataBindingUtils dataBindingUtils;
        long dirtyFlagsData = (dirtyFlags & 3L);
        if (dirtyFlagsData != 0L) {

            if (listInputItem != null) {
                title = listInputItem.title;
                icon = listInputItem.icon;
            }
            // A null icon, which includes the case with no item, makes iconVisible false, yet the
            // load below still runs with that null id.
            iconVisible = icon != null;
        }

        if (dirtyFlagsData != 0L) {
            dataBindingUtils = w.getDataBindingUtils();
            // Casting back to ImageView holds because this class passes an ImageView to the base
            // constructor.
            iconView = (ImageView) this.actionIcon;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(iconView, iconVisible);
            dataBindingUtils = w.getDataBindingUtils();
            iconView = (ImageView) this.actionIcon;
            dataBindingUtils.getClass();
            ya.d_2.n(iconView, "view");
            // A Throwable from the icon request is caught and logged, so the title below is still
            // updated.
            try {
                com.bumptech.glide.b_2.e(iconView).m(icon).K(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).C(new f4.f_2().d()).G(iconView);
            } catch (Throwable th) {
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
            }
            com.bumptech.glide.d_2.L(this.titleView, title);
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void S() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public final boolean W(int variableId, Object variable) {
        // Any variableId is accepted, and null passes the cast; a value of another type throws
        // before any flag is set.
        this.data = (ListInputItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
