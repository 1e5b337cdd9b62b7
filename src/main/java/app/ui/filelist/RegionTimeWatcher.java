/*
 * Handles typing in a row's region start field (mode 0) or end field (mode 1). It first reformats
 * the edited field with colons through FileInfoAdapter.sanitizeFileName. It then re-reads both
 * fields and stores their parsed times on the captured item through applyRegionTimes. It does no
 * validation; RegionFocusListener and the adapter's bind do that.
 */
package app.ui.filelist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.code.app.downloader.model.FileInfo;
import com.videodownloader.imgurvideodownloader.R;

import app.downloadlist.AdViewHolder;

public final class RegionTimeWatcher implements TextWatcher {
  public final int mode;
  public final FileInfoAdapter adapter;
  public final AdViewHolder holder;
  public final FileInfo item;

  public RegionTimeWatcher(FileInfoAdapter adapter, AdViewHolder holder, FileInfo item, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    switch (this.mode) {
      case 0:
        FileInfoAdapter fileInfoAdapter = this.adapter;
        int startId = R.id.regionStartTime;
        // Reformatting calls setText on this same field, which re-enters this method once with the
        // formatted text; that inner call finds nothing to change and stores the times. Example:
        // typing "130" becomes "13:0", which is stored as a start of 780000.
        FileInfoAdapter.sanitizeFileName(fileInfoAdapter, s != null ? s.toString() : null, (EditText) this.holder.findView(startId));
        FileInfoAdapter.applyRegionTimes(fileInfoAdapter, (EditText) this.holder.findView(startId), (EditText) this.holder.findView(R.id.regionEndTime), this.item);
        return;
      default:
        break;
    }
    FileInfoAdapter fileInfoAdapter2 = this.adapter;
    int endId = R.id.regionEndTime;
    FileInfoAdapter.sanitizeFileName(fileInfoAdapter2, s != null ? s.toString() : null, (EditText) this.holder.findView(endId));
    FileInfoAdapter.applyRegionTimes(fileInfoAdapter2, (EditText) this.holder.findView(R.id.regionStartTime), (EditText) this.holder.findView(endId), this.item);
  }
}
