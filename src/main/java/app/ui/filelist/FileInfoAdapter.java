/*
 * Binds FileInfo rows in a RecyclerView list and wires each row's name field, selection checkbox,
 * resolution spinner and region start and end time fields back into the FileInfo being shown.
 * bindItem first detaches the row's old text watchers, then lets the base adapter bind, then
 * attaches fresh listeners from the sibling listener classes. Typed region times pass through
 * three steps: sanitizeFileName inserts colons, applyRegionTimes parses them with parseTimestamp
 * and stores them on the item, and validateRegion flags bad values at bind time and when a field
 * loses focus. swapWatcher keeps one watcher per field by storing it in the view's tag under that
 * field's id.
 */
package app.ui.filelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.adview.activity.b.m_2;
import com.code.app.downloader.model.FileInfo;
import com.code.app.view.download.filelist.FileInfoListViewModel;
import com.videodownloader.imgurvideodownloader.R;

import app.downloadlist.AdViewHolder;
import app.downloadlist.BaseListAdapter;

import listadapter.BaseViewHolder;

import app.preference.PreferenceHelper;

import app.utils.DurationFormatter;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FileInfoAdapter extends BaseListAdapter {
  public boolean selectionEnabled;
  /**
   * Preferences taken from the row context; ResolutionSelectListener writes the preferred
   * resolution height here.
   */
  public final SharedPreferences preferences;

  public FileInfoAdapter(RecyclerView recyclerView, FileInfoListViewModel viewModel, LifecycleOwner lifecycleOwner) {
    // Each row is inflated from list_item_file_info, and the three trailing base arguments are
    // passed as null.
    super(recyclerView, R.layout.list_item_file_info, viewModel, lifecycleOwner, null, null, null);
    Context context = recyclerView.getContext();
    this.preferences = PreferenceHelper.getPreferences(context);
  }

  /**
   * Strips every colon, then adds one after each pair of characters that is not the last pair. For
   * example, "12345" becomes "12:34:5" and "1230" becomes "12:30". Null or empty input is left
   * alone.
   */
  public static final void sanitizeFileName(FileInfoAdapter fileInfoAdapter, String str, EditText editText) {
    fileInfoAdapter.getClass();
    if (str != null) {
      if (str.length() != 0) {
        String withoutColons = new Regex(":").replace(str, "");
        String formatted = new Regex("..(?!$)").replace(withoutColons, "$0:");
        // Writing back only when the text changed ends the loop: setText fires the field's watcher
        // again, and that call brings already-formatted text that now matches.
        if (!formatted.equals(str)) {
          try {
            if (editText != null) {
              editText.setText(formatted);
            }
            if (editText != null) {
              // The caret moves to the end so typing continues after the inserted colons; any
              // failure while updating the field is swallowed.
              editText.setSelection(formatted.length());
            }
          } catch (Throwable ignored) {
          }
        }
      }
    }
  }

  /**
   * Reads both region fields, treating a missing view or missing text as "", then parses each with
   * parseTimestamp and stores both results on the item. An empty field fails Long.parseLong and so
   * becomes a time of 0.
   */
  public static final void applyRegionTimes(FileInfoAdapter fileInfoAdapter, EditText editText, EditText editText2, FileInfo fileInfo) {
    Editable editable;
    String startText;
    fileInfoAdapter.getClass();
    String str = "";
    if (editText != null) {
      editable = editText.getText();
      if (editable != null) {
        startText = editable.toString();
        if (startText == null) {
          startText = "";
        }
      } else {
        startText = "";
      }
    } else {
      startText = "";
    }
    long startTime = parseTimestamp(startText);
    if (editText2 != null) {
      editable = editText2.getText();
      if (editable != null) {
        String endText = editable.toString();
        if (endText != null) {
          str = endText;
        }
      }
    }
    long endTime = parseTimestamp(str);
    fileInfo.setStartTime(startTime);
    fileInfo.setEndTime(endTime);
  }

  // Parses "s", "m:s" or "h:m:s" into milliseconds; anything else or unparsable text gives 0.
  public static long parseTimestamp(String str) {
    // The split is capped at six parts, so inputs with four to six parts match no branch and stay
    // 0. Parts are not range-checked: "1:75" gives 135 seconds, and "-5" gives -5000.
    List parts = StringsKt.split(StringsKt.trim(str).toString(), new String[]{":"}, false, 6);
    long seconds = 0;
    try {
      int size = parts.size();
      if (size == 1) {
        seconds = Long.parseLong((String) parts.get(0));
      } else if (size == 2) {
        seconds = (Long.parseLong((String) parts.get(0)) * 60) + Long.parseLong((String) parts.get(1));
      } else if (size == 3) {
        seconds = (Long.parseLong((String) parts.get(0)) * 60 * 60) + (Long.parseLong((String) parts.get(1)) * 60) + Long.parseLong((String) parts.get(2));
      }
    } catch (Throwable e) {
      seconds = 0;
    }
    // Example: "1:02:03" gives 3600 + 120 + 3 = 3723 seconds, returned as 3723000.
    return seconds * 1000;
  }

  /**
   * Sets or clears the invalid-time error on each field. The start field is only touched when the
   * item's duration is positive; in that case a start at or past the duration is flagged.
   */
  public static void validateRegion(Context context, EditText editText, EditText editText2, FileInfo fileInfo) {
    long start = fileInfo.getStartTime();
    long end = fileInfo.getEndTime();
    if (fileInfo.getDuration() > 0) {
      if (start >= fileInfo.getDuration()) {
        if (editText != null) {
          editText.setError(context.getString(R.string.error_invalid_time));
        }
      } else if (editText != null) {
        editText.setError(null);
      }
    }
    long duration = fileInfo.getDuration();
    // An end of 0 counts as unset and is never flagged. Otherwise the end is invalid when it
    // passes a positive duration or does not come after the start. Example: with duration 60000,
    // start 10000 and end 5000, the end field is flagged.
    if ((1 <= duration && duration < end) || (1 <= end && end <= start)) {
      if (editText2 != null) {
        editText2.setError(context.getString(R.string.error_invalid_time));
      }
    } else if (editText2 != null) {
      editText2.setError(null);
    }
  }

  /**
   * Removes the watcher last stored in the view's tag under key, then adds the new one and records
   * it. This way a reused row never keeps a watcher that is bound to an earlier item. Passing null
   * only detaches.
   */
  private static void swapWatcher(EditText editText, int key, TextWatcher watcher) {
    if (editText == null) {
      return;
    }
    Object old = editText.getTag(key);
    if (old instanceof TextWatcher) {
      editText.removeTextChangedListener((TextWatcher) old);
    }
    if (watcher != null) {
      editText.addTextChangedListener(watcher);
    }
    // Storing null also clears the tag, so a later swap finds nothing to remove.
    editText.setTag(key, watcher);
  }

  /**
   * Both base entry points cast their arguments and route to the typed bindItem below.
   */
  @Override
  public final void bindViewHolder(BaseViewHolder baseViewHolder, Object obj) {
    bindItem((AdViewHolder) baseViewHolder, (FileInfo) obj);
  }

  @Override
  public final void bindItem(AdViewHolder adViewHolder, Object obj) {
    bindItem(adViewHolder, (FileInfo) obj);
  }

  /**
   * Listeners are attached after the base bind. The checkbox and spinner listeners replace earlier
   * ones through their setters, while text watchers need swapWatcher because an EditText keeps
   * every watcher added to it.
   */
  public final void bindItem(AdViewHolder adViewHolder, FileInfo fileInfo) {
    if (adViewHolder != null) {
      swapWatcher((EditText) adViewHolder.findView(R.id.etName), R.id.etName, null);
      swapWatcher((EditText) adViewHolder.findView(R.id.regionStartTime), R.id.regionStartTime, null);
      swapWatcher((EditText) adViewHolder.findView(R.id.regionEndTime), R.id.regionEndTime, null);
    }
    // Watchers from an earlier bind are dropped, then the base class binds; the listeners and
    // errors below go on top.
    super.bindItem(adViewHolder, fileInfo);
    if (adViewHolder != null) {
      View itemView = adViewHolder.itemView;
      if (itemView != null) {
        int selectId = R.id.cbSelect;
        CheckBox checkBox = (CheckBox) adViewHolder.findView(selectId);
        if (checkBox != null) {
          checkBox.setOnCheckedChangeListener(new FileSelectListener(this, adViewHolder));
        }
        int nameId = R.id.etName;
        EditText etName = (EditText) adViewHolder.findView(nameId);
        if (etName != null) {
          swapWatcher(etName, nameId, new FileNameWatcher(this, adViewHolder));
        }
        EditText etName2 = (EditText) adViewHolder.findView(nameId);
        if (etName2 != null) {
          // The item's own name error is shown first; for video or audio rows, an empty field
          // replaces it further down.
          etName2.setError(fileInfo.getNameError());
        }
        boolean video = fileInfo.isVideo();
        // The spinner, link button, region watchers, focus validation and duration hint are set up
        // only for video or audio items. Other rows get only the name and checkbox wiring.
        if (video || fileInfo.isAudio()) {
          ImageButton ibLink = (ImageButton) adViewHolder.findView(R.id.ibLink);
          if (ibLink != null) {
            ibLink.setOnClickListener(new m_2(this, itemView, fileInfo, 1));
          }
          Spinner spinner = (Spinner) adViewHolder.findView(R.id.spinnerDimens);
          if (spinner != null) {
            spinner.setOnItemSelectedListener(new ResolutionSelectListener(fileInfo, this, adViewHolder));
          }
          EditText regionStartTime = (EditText) adViewHolder.findView(R.id.regionStartTime);
          if (regionStartTime != null) {
            // Mode 0 marks the start field and mode 1 the end field. These watchers capture this
            // fileInfo, so swapping them on every bind keeps edits going to the item the row
            // currently shows.
            swapWatcher(regionStartTime, R.id.regionStartTime, new RegionTimeWatcher(this, adViewHolder, fileInfo, 0));
          }
          EditText regionEndTime = (EditText) adViewHolder.findView(R.id.regionEndTime);
          if (regionEndTime != null) {
            swapWatcher(regionEndTime, R.id.regionEndTime, new RegionTimeWatcher(this, adViewHolder, fileInfo, 1));
          }
          EditText regionStartTime2 = (EditText) adViewHolder.findView(R.id.regionStartTime);
          if (regionStartTime2 != null) {
            regionStartTime2.setOnFocusChangeListener(new RegionFocusListener(this, itemView, adViewHolder, fileInfo, 0));
          }
          EditText regionEndTime2 = (EditText) adViewHolder.findView(R.id.regionEndTime);
          if (regionEndTime2 != null) {
            regionEndTime2.setOnFocusChangeListener(new RegionFocusListener(this, itemView, adViewHolder, fileInfo, 1));
          }
          EditText regionEndTime3 = (EditText) adViewHolder.findView(R.id.regionEndTime);
          if (regionEndTime3 != null) {
            // The end field's hint shows the item's full duration formatted by DurationFormatter.
            regionEndTime3.setHint(DurationFormatter.format(fileInfo.getDuration()));
          }
          Context context = itemView.getContext();
          EditText etName3 = (EditText) adViewHolder.findView(nameId);
          Editable name = null;
          if (etName3 != null) {
            name = etName3.getText();
          }
          // An empty name gets the file-empty error, overriding the nameError set earlier.
          if (name == null || name.length() == 0) {
            if (etName3 != null) {
              etName3.setError(context.getString(R.string.error_file_empty));
            }
          }
          Context context2 = itemView.getContext();
          // Validating at bind shows existing region errors without waiting for the user to leave
          // a field.
          validateRegion(context2, (EditText) adViewHolder.findView(R.id.regionStartTime), (EditText) adViewHolder.findView(R.id.regionEndTime), fileInfo);
        }
      }
    }
  }
}
