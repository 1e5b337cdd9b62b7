/*
 * A layout that pairs a URL field with a list of found files, and whose FileInfoAdapter's items
 * list is the only store for the rows shown. onFinishInflate binds the child views; setup must
 * then be called once with an activity to create the view model and adapter, and until then every
 * method that reaches the adapter throws an uninitialized-property error. Rows come in through
 * setFileList, which replaces the whole list, or addOrMergeFileInfo, which folds a new entry into
 * a row matched by URL or name. nextImageOption and prevImageOption step every image row's option
 * in a ring, and updateButtonVisibility keeps the list and buttons matched to the row count.
 */
package com.code.app.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.downloader.model.FileInfo;
import com.code.app.utils.FileUtils;
import com.code.app.view.base.BaseActivity;
import com.code.app.view.download.filelist.FileInfoListViewModel;
import com.videodownloader.imgurvideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.filelist.FileInfoAdapter;
import kotlin.jvm.internal.Intrinsics;
import source.CustomSource;

public final class DownloadInputView extends ConstraintLayout {
    /**
     * The view fields are set in onFinishInflate, and their getters throw while they are still
     * null.
     */
    public EditText etDownloadURL;
    public TextView tvFileInfo;
    public TextView tvErrorMessage;
    public ImageButton ibInfoReload;
    public RecyclerView fileListView;
    public ImageButton ibSelectAllDownload;
    public ImageButton ibNextImageOption;
    public ImageButton ibPrevImageOption;
    public FileInfoListViewModel viewModel;
    public FileInfoAdapter adapter;
    /**
     * Set on the first setup call, so later calls keep the first view model and adapter.
     */
    public boolean isInitialized;

    public DownloadInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        
        // Binding is skipped in the layout editor preview, so every view field stays null there.
        if (isInEditMode()) return;

        // Find views
        View findViewById = findViewById(R.id.etURL);
        // Each lookup is null-checked here, so a layout missing one of these ids fails at
        // inflation rather than at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.setEtDownloadURL((EditText) findViewById);

        View findViewById2 = findViewById(R.id.tvInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.setTvFileInfo((TextView) findViewById2);

        View findViewById3 = findViewById(R.id.tvMessage);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.setTvErrorMessage((TextView) findViewById3);

        View findViewById4 = findViewById(R.id.ibReload);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.setIbInfoReload((ImageButton) findViewById4);

        View findViewById5 = findViewById(R.id.listView);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.setFileListView((RecyclerView) findViewById5);

        View findViewById6 = findViewById(R.id.ibSelectAll);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.setIbSelectAllDownload((ImageButton) findViewById6);

        View findViewById7 = findViewById(R.id.ibNextImage);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.setIbNextImageOption((ImageButton) findViewById7);

        View findViewById8 = findViewById(R.id.ibPrevImage);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.setIbPrevImageOption((ImageButton) findViewById8);
    }

    /**
     * Must run after onFinishInflate, because it reads fileListView through its throwing getter.
     */
    public final void setup(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isInitialized) return;
        this.isInitialized = true;

        // Setup FileInfoListViewModel
        this.viewModel = (FileInfoListViewModel) 
            activity.createViewModel(FileInfoListViewModel.class);

        // Setup RecyclerView adapter
        RecyclerView listView = this.getFileListView();
        FileInfoListViewModel model = this.viewModel;
        // createViewModel's result is checked before the adapter is built, so a null model fails
        // here under the name viewModel.
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        this.adapter = new FileInfoAdapter(listView, model, activity);
        // Load-more and pull-to-refresh are turned off for this list; refreshLayout can be null,
        // hence the check before disabling it.
        this.adapter.setLoadMoreShown(false);
        if (this.adapter.refreshLayout != null) {
            this.adapter.refreshLayout.setAllowRefresh(false);
        }

        // Initialize with empty list
        setFileList(new ArrayList<>());
    }

    /** The files the list shows, in list order. */
    public final List<FileInfo> getFileList() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // This is the adapter's own list, so any change made through it skips the notify calls and
        // the button update.
        return (List<FileInfo>) this.adapter.items;
    }

    public final void setFileList(List<FileInfo> fileList) {
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Collection<FileInfo> collection = fileList;
        List data = this.adapter.items;
        // A caller may pass back the list from getFileList. Clearing first would then empty the
        // source before addAll, so the copy is skipped and only the refresh runs.
        if (collection != data) {
            data.clear();
            data.addAll(collection);
        }
        this.adapter.notifyDataSetChanged();
        updateButtonVisibility();
    }

    /**
     * Advances the selected option of every image row that has options, wrapping past the last
     * one; other rows are left as they are.
     */
    public final void nextImageOption() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (this.adapter.items.size() == 0) return;
        
        for (FileInfo fileInfo : (List<FileInfo>) this.adapter.items) {
            if (fileInfo.getOptions() != null) {
                int size = fileInfo.getOptions().size();
                if (size > 0 && fileInfo.isImage()) {
                    // With 3 options and option 2 selected, 2+1=3 reaches the size, so selection
                    // wraps to 0.
                    int option = fileInfo.getSelectedOption() + 1;
                    if (option >= size) {
                        option = 0;
                    }
                    selectOption(fileInfo, option);
                }
            }
        }
        
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Steps the selected option of every image row with options back by one, wrapping below zero
     * to the last option.
     */
    public final void prevImageOption() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (this.adapter.items.size() == 0) return;

        for (FileInfo fileInfo : (List<FileInfo>) this.adapter.items) {
            if (fileInfo.getOptions() != null) {
                int size = fileInfo.getOptions().size();
                if (size > 0 && fileInfo.isImage()) {
                    // With 3 options and option 0 selected, 0-1=-1, so selection wraps to
                    // size-1=2.
                    int option = fileInfo.getSelectedOption() - 1;
                    if (option < 0) {
                        option = size - 1;
                    }
                    selectOption(fileInfo, option);
                }
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * selectedOption always changes. The row's downloadUrl is replaced only when a0 yields an
     * option with a non-empty download URL; otherwise the old URL stays.
     */
    public static void selectOption(FileInfo fileInfo, int option) {
        fileInfo.setSelectedOption(option);
        List<FileInfo> optionList = fileInfo.getOptions();
        if (optionList != null) {
            FileInfo info = (FileInfo) kotlin.collections.n_2.a0(option, optionList);
            if (info != null) {
                String url = info.getDownloadUrl();
                if (url != null && url.length() != 0) {
                    fileInfo.setDownloadUrl(info.getDownloadUrl());
                }
            }
        }
    }

    /**
     * Returns the object that is now in the list: the matched row after merging, or newInfo itself
     * after it has been appended.
     */
    public final FileInfo addOrMergeFileInfo(FileInfo newInfo) {
        Intrinsics.checkNotNullParameter(newInfo, "fileInfo");
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Find an existing entry with the same URL or the same non-empty name
        int existingIndex = -1;
        FileInfo existing = null;
        int total = this.adapter.getItemCount();
        // Rows are checked in list order and the first match wins. For each row the URL is
        // compared before the name.
        for (int index = 0; index < total; index++) {
            FileInfo cur = (FileInfo) this.adapter.getItem(index);
            if (cur == null) continue;
            if (Intrinsics.areEqual(cur.getUrl(), newInfo.getUrl())) {
                existing = cur;
                existingIndex = index;
                break;
            }
            String newName = newInfo.getName();
            String curName = cur.getName();
            // An empty or null name never matches, so two unnamed entries with different URLs stay
            // as separate rows.
            if (newName == null || newName.length() == 0) continue;
            if (curName == null || curName.length() == 0) continue;
            if (Intrinsics.areEqual(curName, newName)) {
                existing = cur;
                existingIndex = index;
                break;
            }
        }

        if (existing != null) {
            FileInfo current = existing;
            // update existing info, prefer filled fields from newInfo
            boolean existingIsHls = current.isHls();
            // HLS rows keep their file name. A row without one takes newInfo's name as it stands;
            // a named row may only gain a suffix.
            if (!existingIsHls && newInfo.getFileName().length() > 0) {
                String currentFn = current.getFileName();
                if (currentFn == null || currentFn.length() == 0) {
                    current.setFileName(newInfo.getFileName());
                } else {
                    // Make sure the current file name ends with a proper extension
                    String sourceExt = kotlin.collections.j_2.k0(new File(newInfo.getFileName()));
                    String mimeExt = null;
                    String mimeType = newInfo.getMimeType();
                    if (mimeType != null && mimeType.length() != 0) {
                        mimeExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(newInfo.getMimeType());
                    }

                    // Prefer the MIME type extension unless it is missing or generic
                    if (mimeExt != null && !Intrinsics.areEqual(mimeExt, "bin")) {
                        if (Intrinsics.areEqual(mimeExt, sourceExt)) {
                            if (!kotlin.text.q_2.L(current.getFileName(), sourceExt)) {
                                current.setFileName(current.getFileName() + "." + sourceExt);
                            }
                        } else if (!kotlin.text.q_2.L(current.getFileName(), mimeExt)) {
                            current.setFileName(current.getFileName() + "." + mimeExt);
                        }
                    } else if (!kotlin.text.q_2.L(current.getFileName(), sourceExt)) {
                        current.setFileName(current.getFileName() + "." + sourceExt);
                    }
                }
            }
            // A zero size or time from newInfo leaves the existing value in place.
            if (newInfo.getFileSize() > 0L) {
                current.setFileSize(newInfo.getFileSize());
            }
            if (newInfo.getFileTime() > 0) {
                current.setFileTime(newInfo.getFileTime());
            }

            String sel = newInfo.getDownloadUrl();
            if (sel != null && sel.length() != 0) {
                current.setDownloadUrl(newInfo.getDownloadUrl());
            }
            String mime = newInfo.getMimeType();
            if (mime != null && mime.length() != 0) {
                current.setMimeType(newInfo.getMimeType());
            }
            String thumb = newInfo.getThumbnail();
            if (thumb != null && thumb.length() != 0) {
                current.setThumbnail(newInfo.getThumbnail());
            }
            String caption = newInfo.getCaption();
            if (caption != null && caption.length() != 0) {
                // Rows whose source is a CustomSource keep their caption and caption data.
                if (!(current.getSource() instanceof CustomSource)) {
                    current.setCaption(newInfo.getCaption());
                    current.setCaptionData(newInfo.getCaptionData());
                }
            }

            // These flags are only ever raised by a merge; a false in newInfo never clears them.
            if (newInfo.isSupported()) current.setSupported(newInfo.isSupported());
            if (newInfo.isResolved()) current.setResolved(newInfo.isResolved());
            // The fetched entry's uid is what a save records; its error is what the row shows.
            if (newInfo.getUid() != null) current.setUid(newInfo.getUid());
            // An earlier error is kept when newInfo has none. When it has one, the message and
            // hint are copied along with it, even if they are null.
            if (newInfo.getError() != null) {
                current.setError(newInfo.getError());
                current.setErrorMessage(newInfo.getErrorMessage());
                current.setErrorHint(newInfo.getErrorHint());
            }

            // Take over the new options when the existing entry has none
            if (!current.hasOptions() && newInfo.hasOptions()) {
                List<FileInfo> opts = newInfo.getOptions();
                if (opts != null) {
                    for (FileInfo option : opts) {
                        option.setParentId(current.getUid());
                    }
                }
                current.setOptions(newInfo.getOptions());
            }
            // Unlike the other fields, the HLS flag is always overwritten, so a merge can also
            // turn it off.
            current.setHls(newInfo.isHls());
            if (current.getTitle() == null || current.getTitle().length() == 0) {
                current.setTitle(current.getFileName());
            }
            normalizeFileInfo(current);
            // Only the merged row is redrawn, at the index found in the search.
            this.adapter.notifyItemChanged(existingIndex);
        } else {
            // A new row is normalized, appended at the end, announced at its index, and counted
            // through onDataSizeChanged.
            normalizeFileInfo(newInfo);
            List data = this.adapter.items;
            data.add(newInfo);
            this.adapter.notifyItemInserted(data.size() - 1);
            this.adapter.onDataSizeChanged(1);
        }
        updateButtonVisibility();
        // After a merge the caller's newInfo is not in the list, so later edits must go to the
        // returned object.
        return existing == null ? newInfo : existing;
    }

    /** The next-image prompt was closed: the options move forward as the click asked. */
    public final void onPromptDismissed() {
        // Runs nextImageOption, which steps every image row, not just one.
        nextImageOption();
    }

    /** The previous-image prompt was closed: the options move back as the click asked. */
    public final void onAlternatePromptDismissed() {
        // Runs prevImageOption, which steps every image row, not just one.
        prevImageOption();
    }

    /**
     * Called after every list change so the list and its buttons always match the row count.
     */
    public final void updateButtonVisibility() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        boolean visible = this.adapter.getItemCount() != 0;
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty list is removed from the layout.
        this.getFileListView().setVisibility(visible ? 0 : 8);
        // Select-all is only shown when there are at least two rows.
        this.getIbSelectAllDownload().setVisibility(adapter.getItemCount() > 1 ? VISIBLE : GONE);
        boolean hasImage = false;
        for (FileInfo fi : (List<FileInfo>) adapter.items) {
            if (fi.isImage()) {
                hasImage = true;
                break;
            }
        }
        getIbNextImageOption().setVisibility(
                hasImage ? VISIBLE : GONE
        );
        // The previous button copies the next button's visibility, so both show only when some row
        // is an image.
        this.getIbPrevImageOption().setVisibility(
                this.getIbNextImageOption().getVisibility() == 0 ? 0 : 8
        );
    }

    /**
     * Runs on every row that setFileList does not place, before it is shown: new rows and merged
     * ones.
     */
    public static void normalizeFileInfo(FileInfo fileInfo) {
        fileInfo.setFileName(FileUtils.sanitizeFileName(fileInfo.getFileName()));
        // A null title stays null, and only a non-null one is sanitized.
        fileInfo.setTitle(fileInfo.getTitle() != null ? FileUtils.sanitizeFileName(fileInfo.getTitle()) : null);

        // Only HLS rows with neither a file name nor a title get a name from their URL, and that
        // name is also used as the title.
        if (fileInfo.isHls() && fileInfo.getFileName().length() == 0 && (fileInfo.getTitle() == null || fileInfo.getTitle().length() == 0)) {
            // Name the file after its URL, without the extension
            String fileName = io.reactivex.rxjava3.internal.operators.observable.z_2.y(fileInfo.getUrl(), null, null);
            // The name is cut at the index q_2.U returns for '.'; a result of -1 leaves the name
            // whole.
            int dotIndex = kotlin.text.q_2.U(fileName, '.', 0, 6);
            if (dotIndex != -1) {
                fileName = fileName.substring(0, dotIndex);
            }
            fileInfo.setFileName(fileName);
            fileInfo.setTitle(fileInfo.getFileName());
        }
    }

    /**
     * Counts the rows through the adapter, so it throws before setup just like the other list
     * methods.
     */
    public final int getFileCount() {
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return this.adapter.getItemCount();
    }

    /**
     * This and the other view getters throw before onFinishInflate or in edit mode, when the field
     * is still null.
     */
    public final EditText getEtDownloadURL() {
        EditText editText = this.etDownloadURL;
        if (editText != null) return editText;
        Intrinsics.throwUninitializedPropertyAccessException("etDownloadURL");
        throw null;
    }

    /**
     * The setters reject null, so once a view is bound it can't be unset through them.
     */
    public final void setEtDownloadURL(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<set-?>");
        this.etDownloadURL = editText;
    }

    public final TextView getTvFileInfo() {
        TextView textView = this.tvFileInfo;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("tvFileInfo");
        throw null;
    }

    public final void setTvFileInfo(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvFileInfo = textView;
    }

    public final TextView getTvErrorMessage() {
        TextView textView = this.tvErrorMessage;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("tvErrorMessage");
        throw null;
    }

    public final void setTvErrorMessage(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvErrorMessage = textView;
    }

    public final ImageButton getIbInfoReload() {
        ImageButton imageButton = this.ibInfoReload;
        if (imageButton != null) return imageButton;
        Intrinsics.throwUninitializedPropertyAccessException("ibInfoReload");
        throw null;
    }

    public final void setIbInfoReload(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.ibInfoReload = imageButton;
    }

    /**
     * setup passes this view to the adapter, and updateButtonVisibility hides it when the list is
     * empty.
     */
    public final RecyclerView getFileListView() {
        RecyclerView recyclerView = this.fileListView;
        if (recyclerView != null) return recyclerView;
        Intrinsics.throwUninitializedPropertyAccessException("fileListView");
        throw null;
    }

    public final void setFileListView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.fileListView = recyclerView;
    }

    public final ImageButton getIbSelectAllDownload() {
        ImageButton imageButton = this.ibSelectAllDownload;
        if (imageButton != null) return imageButton;
        Intrinsics.throwUninitializedPropertyAccessException("ibSelectAllDownload");
        throw null;
    }

    public final void setIbSelectAllDownload(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.ibSelectAllDownload = imageButton;
    }

    /**
     * updateButtonVisibility also reads this button's visibility to set the previous button.
     */
    public final ImageButton getIbNextImageOption() {
        ImageButton imageButton = this.ibNextImageOption;
        if (imageButton != null) return imageButton;
        Intrinsics.throwUninitializedPropertyAccessException("ibNextImageOption");
        throw null;
    }

    public final void setIbNextImageOption(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.ibNextImageOption = imageButton;
    }

    public final ImageButton getIbPrevImageOption() {
        ImageButton imageButton = this.ibPrevImageOption;
        if (imageButton != null) return imageButton;
        Intrinsics.throwUninitializedPropertyAccessException("ibPrevImageOption");
        throw null;
    }

    public final void setIbPrevImageOption(ImageButton imageButton) {
        Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
        this.ibPrevImageOption = imageButton;
    }
}
