/*
 * Copies each edit of a row's name field, trimmed of surrounding whitespace, into the FileInfo at
 * the holder's current adapter position. FileInfoAdapter attaches it through swapWatcher.
 */
package app.ui.filelist;

import android.text.Editable;
import android.text.TextWatcher;

import com.code.app.downloader.model.FileInfo;

import app.downloadlist.AdViewHolder;

import kotlin.text.StringsKt;

public final class FileNameWatcher implements TextWatcher {
  public final FileInfoAdapter adapter;
  public final AdViewHolder holder;

  public FileNameWatcher(FileInfoAdapter fileInfoAdapter, AdViewHolder holder) {
    this.adapter = fileInfoAdapter;
    this.holder = holder;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    FileInfoAdapter fileInfoAdapter = this.adapter;
    // The item is looked up on every change rather than captured, so the text goes to whatever
    // item the holder shows now. The field itself keeps any spaces; only the stored name is
    // trimmed.
    int adapterPosition = this.holder.getAdapterPosition();
    FileInfo item = (FileInfo) fileInfoAdapter.getItem(adapterPosition);
    if (item != null) {
      item.setName(StringsKt.trim(String.valueOf(charSequence)).toString());
    }
  }
}
