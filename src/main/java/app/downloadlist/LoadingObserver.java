/*
 * Three observers in one class, chosen by $r8$classId. Id 0 mirrors the loading stream onto the
 * refresh indicator and hides the empty view while loading. Id 1 resets the load-more footer when
 * a page completes. Any other value updates a DownloadListFragment after its list changes: it
 * hides loading, sets the empty-list visibility and a message built from the status and file-type
 * filters, writes one-time preferences and finally opens a pending search item.
 */
package app.downloadlist;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import android.content.Context;
import android.content.SharedPreferences;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.code.app.view.download.DownloadListFragment;
import com.videodownloader.imgurvideodownloader.R;

import listadapter.DownloadAdapter;
import liststate.EmptyView;
import liststate.RefreshController;
import util.StorageHelper;
import util.Strings;

import java.util.List;

public final class LoadingObserver implements Observer {
    public final int $r8$classId;
    /**
     * Holds a BaseListAdapter for ids 0 and 1 and a DownloadListFragment otherwise; the cast in
     * onChanged must match.
     */
    public final Object target;

    public LoadingObserver(Object obj, int i) {
        this.$r8$classId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                LoadingObserver.loading$lambda$3((BaseListAdapter) this.target, (Boolean) obj);
                return;
            case 1:
                LoadingObserver.loadMoreCompleted$lambda$4((BaseListAdapter) this.target, (Boolean) obj);
                return;
            default:
                LoadingObserver.onViewCreated$lambda$1$lambda$0((DownloadListFragment) this.target, (List) obj);
                return;
        }
    }

    private static void loading$lambda$3(BaseListAdapter this$0, Boolean bool) {
        RefreshController refreshController = this$0.refreshLayout;
        if (refreshController != null) {
            ((RefreshLayout) refreshController).setRefreshing(bool.booleanValue());
        }
        // This handler only hides the empty view; onLoadComplete shows it again when the list
        // stays empty.
        if (bool.booleanValue()) {
            EmptyView emptyView = this$0.emptyView;
            if (emptyView != null) {
                ((EmptyMessageView) emptyView).setVisibility(8);
            }
        }
    }

    private static void loadMoreCompleted$lambda$4(BaseListAdapter this$0, Boolean bool) {
        // The value itself is not read: any emission resets a present footer to status 1 and
        // allows the next load.
        if (this$0.getLoadMoreViewCount() != 0) {
            this$0.loading = false;
            this$0.nextLoadEnabled = true;
            this$0.loadMoreView.status = 1;
            this$0.notifyItemChanged(this$0.getLoadMoreViewPosition());
        }
    }

    private static void onViewCreated$lambda$1$lambda$0(DownloadListFragment this$0, List list) {
        this$0.hideLoading();
        // Without a context or an adapter the view updates are skipped, but the pending search
        // below still runs.
        if (this$0.getContext() != null && this$0.listAdapter != null) {
            this$0.getBinding().refreshControl.setRefreshing(false);
            DownloadAdapter adapter = this$0.listAdapter;
            int visibility;
            // The empty message is made visible (0) only when the adapter has no items and c_2.e0
            // returns true, and gone (8) otherwise; the view is touched only when that value
            // changes.
            if (adapter != null && adapter.getItemCount() == 0) {
                Context context = this$0.requireContext();
                visibility = com.bumptech.glide.c_2.e0(context) ? 0 : 8;
            } else {
                visibility = 8;
            }
            if (visibility != this$0.getBinding().incEmptyList.messageView.getVisibility()) {
                this$0.getBinding().incEmptyList.messageView.setVisibility(visibility);
            }
            DownloadStatus filterByStatus = this$0.getViewModel().getFilterByStatus();
            int messageRes;
            // Each status filter has its own empty text, and any other status uses the general
            // one.
            switch (filterByStatus) {
                case DOWNLOADING:
                    messageRes = R.string.message_empty_downloading_list;
                    break;
                case QUEUED:
                    messageRes = R.string.message_empty_download_queued_list;
                    break;
                case PAUSED:
                    messageRes = R.string.message_empty_download_paused_list;
                    break;
                case COMPLETED:
                    messageRes = R.string.message_empty_completed_list;
                    break;
                case ERROR:
                    messageRes = R.string.message_empty_download_failed_list;
                    break;
                default:
                    messageRes = R.string.message_empty_download_list;
                    break;
            }
            int filterByFileType = this$0.getViewModel().getFilterByFileType();
            String fileType;
            // File type 3, or any value outside 0, 1, 2 and 4, adds no suffix. For example, a
            // COMPLETED filter with type 2 gives the completed-list text followed by the
            // title_file_type_video string in parentheses.
            if (filterByFileType == 0) {
                fileType = this$0.getString(R.string.title_file_type_gif);
            } else if (filterByFileType == 1) {
                fileType = this$0.getString(R.string.title_file_type_image);
            } else if (filterByFileType == 2) {
                fileType = this$0.getString(R.string.title_file_type_video);
            } else if (filterByFileType == 4) {
                fileType = this$0.getString(R.string.title_file_type_file);
            } else {
                fileType = "";
            }
            this$0.getBinding().incEmptyList.messageView
                    .setMessage(this$0.getString(messageRes)
                            + (fileType.length() > 0 ? Strings.concat(" (", fileType, ")") : ""));
            // The flag is written before the item count is checked, so e_2.a runs at most once,
            // and not at all if the list is empty on that first pass.
            if (!StorageHelper.isLegacyStorage() && !((SharedPreferences) this$0.getPreferences2().get())
                    .getBoolean("notified_new_storage_privacy", false)) {
                SharedPreferences.Editor editor = ((SharedPreferences) this$0.getPreferences2().get()).edit();
                editor.putBoolean("notified_new_storage_privacy", true);
                editor.apply();
                DownloadAdapter currentAdapter = this$0.listAdapter;
                if ((currentAdapter != null ? currentAdapter.getItemCount() : 0) > 0) {
                    FragmentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        com.bumptech.glide.e_2.a(activity, null, androidx.datastore.preferences.a_2.v);
                    }
                }
            }
            // Enable parallel segments once, when every download in the summary is counted
            if (("imgur".equals("internet") || "imgur".equals("finsta"))
                    && this$0.getViewModel().getSummary().getCompletedCount() == this$0.getViewModel().getSummary().getTotalCount()) {
                SharedPreferences preferences = (SharedPreferences) this$0.getPreferences2().get();
                if (!preferences.getBoolean("parallel_segments_internet_downloader", false)) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("parallel_segments_internet_downloader", true);
                    editor.putBoolean(this$0.getString(R.string.pref_key_download_parallel_segments), true);
                    editor.apply();
                }
            }
        }
        // The query is cleared after openItemByName so the same item is not opened again on the
        // next list update.
        String pending = this$0.pendingSearchQuery;
        if (pending != null && pending.length() != 0) {
            String pendingItem = this$0.pendingSearchQuery;
            this$0.openItemByName(pendingItem);
            this$0.pendingSearchQuery = null;
        }
    }
}
