/*
 * Reacts to a row's resolution spinner by recording the chosen index on the FileInfo. It can also
 * save the chosen format's height as a preference, and it switches the item's url to that format's
 * url before asking the adapter to rebind the row. onNothingSelected resets the index to -1, so
 * any later pick counts as a change.
 */
package app.ui.filelist;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.code.app.downloader.model.FileInfo;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;

import app.downloadlist.AdViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ResolutionSelectListener implements AdapterView.OnItemSelectedListener {
  public final FileInfoAdapter adapter;
  public final AdViewHolder holder;
  public final FileInfo item;

  public ResolutionSelectListener(FileInfo fileInfo, FileInfoAdapter fileInfoAdapter, AdViewHolder holder) {
    this.item = fileInfo;
    this.adapter = fileInfoAdapter;
    this.holder = holder;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    FileInfo fileInfo = this.item;
    // A selection equal to the stored index is ignored, so only real changes save a preference or
    // rebind the row.
    if (fileInfo.getSelectedIndex() != position) {
      fileInfo.setSelectedIndex(position);
      List list = fileInfo.getFormats();
      if (list != null) {
        // The index is stored even when no format matches it; getOrNull returns null for an
        // out-of-range position.
        FileInfo format = (FileInfo) CollectionsKt.getOrNull(list, position);
        if (format != null) {
          AppConfig config = AppNameLoader.appConfig;
          if (AppNameLoader.appConfig.getPrefReso()) {
            SharedPreferences sharedPreferences = this.adapter.preferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("prefer_resolution_height", format.getDimension().getHeight());
            editor.apply();
          }
          CharSequence s = format.getUrl();
          // A null or empty url leaves the item and the row unchanged.
          if ((s == null || s.length() == 0 ? 1 : 0) == 0) {
            fileInfo.setUrl(format.getUrl());
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
          }
        }
      }
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent) {
    this.item.setSelectedIndex(-1);
  }
}
