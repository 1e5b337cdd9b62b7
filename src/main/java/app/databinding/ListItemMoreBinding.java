/*
 * Fills one row of the More tab from a MoreMenuItem. W stores the item and sets dirty bit 1, and S
 * sets bit 2. O takes and clears the bits under the lock, then sets the icon, title, summary and
 * extra info. The setText helper pairs each text with its visibility. R reports pending bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.app.view.more.MoreMenuItem;
import com.videodownloader.imgurvideodownloader.R;

/**
 * Binds a MoreMenuItem to its row in the More tab: icon (slot 1), title (slot 2; the title
 * resource when the item has no title text), summary (slot 3) and extra info (slot 4). Empty texts
 * are hidden.
 */
public final class ListItemMoreBinding extends androidx.databinding.f_2 {
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    public final TextView extraInfo;
    public MoreMenuItem item;
    public long mDirtyFlags = -1L;

    public ListItemMoreBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots with no id map: root, icon, title, summary and extra info.
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 5, null, null));
    }

    private ListItemMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.summary = (TextView) bindings[3];
        this.extraInfo = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.summary.setTag(null);
        this.extraInfo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        MoreMenuItem item = this.item;
        // An iconRes of 0 means no icon. The icon then turns INVISIBLE rather than GONE, so it
        // keeps its space in the row.
        if (item != null && item.iconRes != 0) {
            icon.setImageResource(item.iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.INVISIBLE);
        }
        CharSequence titleText = null;
        if (item != null) {
            // Literal title text wins over titleRes. For example, a null title with a nonzero
            // titleRes shows that string resource, and with both absent the title is null, which
            // hides the title view.
            titleText = item.title != null ? item.title : (item.titleRes != 0 ? r.getContext().getString(item.titleRes) : null);
        }
        setText(title, titleText);
        setText(summary, item != null ? item.summary : null);
        setText(extraInfo, item != null ? item.extraInfo : null);
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        // Null and empty text both hide the view: a summary of "" gives GONE, while any non-empty
        // text gives VISIBLE.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean R() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void S() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public boolean W(int variableId, Object variable) {
        this.item = (MoreMenuItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
