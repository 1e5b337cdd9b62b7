/*
 * Writes a row checkbox's checked state into the selected flag of the FileInfo at the holder's
 * current adapter position.
 */
package app.ui.filelist;

import android.widget.CompoundButton;

import com.code.app.downloader.model.FileInfo;

import app.downloadlist.AdViewHolder;

public final class FileSelectListener implements CompoundButton.OnCheckedChangeListener {
  public final FileInfoAdapter adapter;
  public final AdViewHolder holder;

  public FileSelectListener(FileInfoAdapter fileInfoAdapter, AdViewHolder holder) {
    this.adapter = fileInfoAdapter;
    this.holder = holder;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    FileInfoAdapter adapter = this.adapter;
    // Because the lookup happens by position at event time, the flag goes to the item the holder
    // shows when the box changes.
    FileInfo item = (FileInfo) adapter.getItem(this.holder.getAdapterPosition());
    if (item != null) {
      item.setSelected(checked);
    }
  }
}
