/*
 * Holds one list row's optional ad slot and data binding, both looked up from the row view when
 * the holder is built. BaseListAdapter.bindItem reads these fields and skips whichever one is
 * null.
 */
package app.downloadlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatera.lib.view.AdContainer;
import com.videodownloader.imgurvideodownloader.R;

import listadapter.BaseViewHolder;

public final class AdViewHolder extends BaseViewHolder {

    public AdContainer adContainer;

    public ViewDataBinding binding;

    public AdViewHolder(View view) {
        super(view);
        try {
            ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.adContainer);
            if (viewGroup != null) {
                // Wraps the slot only when the layout has one, so rows without it leave
                // adContainer null.
                this.adContainer = new AdContainer(viewGroup);
            }
            this.binding = DataBindingUtil.bind(view);
        } catch (Throwable th) {
            // Item views without an ad slot or binding keep these fields null
        }
    }
}
