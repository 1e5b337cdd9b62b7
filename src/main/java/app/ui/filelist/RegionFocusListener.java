/*
 * Runs FileInfoAdapter.validateRegion on a row's start and end time fields when either field loses
 * focus, so errors appear once the user leaves a field rather than on each keystroke. Both mode
 * values, 0 for the start field and 1 for the end field, take the same action: each validates both
 * fields together against the captured item.
 */
package app.ui.filelist;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.code.app.downloader.model.FileInfo;
import com.videodownloader.imgurvideodownloader.R;

import app.downloadlist.AdViewHolder;

public final class RegionFocusListener implements View.OnFocusChangeListener {
  public final int mode;
  public final FileInfoAdapter adapter;
  public final View itemView;
  public final AdViewHolder holder;
  public final FileInfo item;

  public RegionFocusListener(FileInfoAdapter adapter, View itemView, AdViewHolder holder, FileInfo item, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.itemView = itemView;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.mode) {
      case 0:
        View itemView = this.itemView;
        AdViewHolder holder = this.holder;
        FileInfo item = this.item;
        // Gaining focus does nothing; only losing it checks the times that RegionTimeWatcher has
        // already stored.
        if (!hasFocus) {
          Context context = itemView.getContext();
          FileInfoAdapter.validateRegion(context, (EditText) holder.findView(R.id.regionStartTime), (EditText) holder.findView(R.id.regionEndTime), item);
        }
        return;
      default:
        View itemView1 = this.itemView;
        AdViewHolder holder2 = this.holder;
        FileInfo item2 = this.item;
        if (!hasFocus) {
          Context context2 = itemView1.getContext();
          FileInfoAdapter.validateRegion(context2, (EditText) holder2.findView(R.id.regionStartTime), (EditText) holder2.findView(R.id.regionEndTime), item2);
        }
        return;
    }
  }
}
