/*
 * Abstract base that holds the nullable DownloadItem stored by both download container bindings
 * and forwarded to their content bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.code.app.view.download.DownloadItem;

public abstract class DownloadBaseBinding extends androidx.databinding.f_2 {

    @Nullable
    public DownloadItem downloadItem;

    public DownloadBaseBinding(View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }
}
