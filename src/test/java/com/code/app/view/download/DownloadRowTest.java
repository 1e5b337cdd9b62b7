/*
 * Inflates the list's row layout under the app theme, wraps it in AdViewHolder, binds a
 * DownloadItem through the holder's data binding and reads the title, size and status texts back.
 * executePendingBindings applies the binding at once, so the views can be read straight after.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.DownloadItemContainerBinding;
import app.downloadlist.AdViewHolder;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.videodownloader.imgurvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download row binds its item as the list binds it: title, size and status, with its ad slot. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRowTest {
    @Test
    public void aFailedRowShowsTitleSizeAndFailed() {
        // The layout is inflated with the app's theme, as it would be inside the activity.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View row = LayoutInflater.from(context).inflate(R.layout.list_item_download, null, false);
        AdViewHolder holder = new AdViewHolder(row);
        // The row layout must give the holder an ad container as well as the download content.
        assertNotNull(holder.adContainer);

        DownloadUpdate update = new DownloadUpdate();
        update.setDownloadTitle("clip.mp4");
        update.setStatus(DownloadStatus.ERROR);
        // A total of 2048 bytes with 1024 downloaded, while the status is ERROR.
        update.setTotalSize(2048);
        update.setDownloadedBytes(1024);
        holder.binding.setVariable(1, new DownloadItem(update));
        holder.binding.executePendingBindings();

        assertEquals("clip.mp4", ((DownloadItemContainerBinding) holder.binding).contentBinding.titleView.getText().toString());
        // 1024 of 2048 bytes show as 1 KB / 2 KB, each divided by 1024.
        assertEquals("1 KB / 2 KB", ((TextView) row.findViewById(R.id.tvDownloaded)).getText().toString());
        // The ERROR status is shown as the word Failed.
        assertEquals("Failed", ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
    }
}
