/*
 * Abstract binding holding the six views of a completed download item: the thumbnail plus caption,
 * file name, url, file size and source texts. It also holds a nullable DownloadItem that
 * CompletedDownloadItemBinding reads in O.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.app.view.download.DownloadItem;

public abstract class DownloadItemBaseBinding2 extends androidx.databinding.f_2 {

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView fileName;
    @Nullable
    public DownloadItem downloadItem;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView url;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView source;

    /**
     * Parameter order differs from field order; CompletedDownloadItemBinding passes binding slots
     * 6, 1, 3, 5, 4 and 2 in this sequence.
     */
    public DownloadItemBaseBinding2(Object _bindingComponent, View _root, ImageView thumbnail, TextView caption, TextView fileName, TextView url, TextView fileSize, TextView source) {
        super(_root, 0, _bindingComponent);
        this.thumbnail = thumbnail;
        this.caption = caption;
        this.fileName = fileName;
        this.url = url;
        this.fileSize = fileSize;
        this.source = source;
    }
}
