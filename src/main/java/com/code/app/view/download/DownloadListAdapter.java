/*
 * Shows the download list using the `list_item_download` layout, on top of the shared list
 * adapter. Each bind reflects the fragment's action-mode selection, turns off the delete, download
 * and info buttons while selecting, and makes the description clickable only for failed downloads.
 */
package com.code.app.view.download;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.videodownloader.imgurvideodownloader.R;

import app.downloadlist.AdViewHolder;
import app.downloadlist.BaseListAdapter;
import liststate.SelectionTracker;
import listadapter.BaseViewHolder;

public final class DownloadListAdapter extends BaseListAdapter {
    public final DownloadListFragment fragment;
    /** Loads media pictures for the list's screen (DownloadListCallbacks.loadImage); set when the data is bound. */
    public DownloadListCallbacks imageLoader;

    /**
     * Both bind entry points lead to `bindDownloadItem`, so per-item state is set in one place.
     */
    @Override
    public final void bindViewHolder(BaseViewHolder var1, Object model) {
        bindDownloadItem((AdViewHolder)var1, (DownloadItem)model);
    }

    @Override
    public final AdViewHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public final void bindItem(AdViewHolder holder, Object model) {
        this.bindDownloadItem(holder, (DownloadItem)model);
    }

    @Override
    public final AdViewHolder newViewHolder(View itemView) {
        AdViewHolder holder = super.newViewHolder(itemView);
        // Registers these views so taps on them reach the adapter's click handling.
        holder.addClickableView(R.id.ibDelete, R.id.ibDownload, R.id.ibInfo, R.id.ibRepost, R.id.tvDescription);
        return holder;
    }

    public final void bindDownloadItem(AdViewHolder holder, DownloadItem model) {
        boolean enabled;
        super.bindItem(holder, model);
        if (holder != null) {
            if (this.fragment.actionMode != null) {
                // Selection is matched by adapter position against the fragment's `selectedIds`;
                // -1 means the row is not selected.
                holder.itemView.setSelected(this.fragment.selectedIds.indexOf(holder.getAdapterPosition()) != -1);
                enabled = false;
            } else {
                // Recycled views may still be marked selected from an earlier action mode, so this
                // clears them.
                if (holder.itemView.isSelected()) {
                    holder.itemView.setSelected(false);
                }

                enabled = true;
            }

            // The delete button's state stands in for all three buttons, so they are only updated
            // when it differs; the repost button is never toggled here.
            if (holder.findView(R.id.ibDelete).isEnabled() != enabled) {
                holder.findView(R.id.ibDelete).setEnabled(enabled);
                holder.findView(R.id.ibDownload).setEnabled(enabled);
                holder.findView(R.id.ibInfo).setEnabled(enabled);
            }

            // Only `ERROR` items get a clickable description.
            holder.findView(R.id.tvDescription).setClickable(model.update.getStatus() == DownloadStatus.ERROR);
        }
    }

    public DownloadListAdapter(DownloadListFragment fragment, RecyclerView recyclerView, DownloadListViewModel viewModel, RefreshLayout refreshLayout, EmptyMessageView emptyView, SelectionTracker tracker) {
        super(recyclerView, R.layout.list_item_download, viewModel, fragment, refreshLayout, emptyView, tracker);
        this.fragment = fragment;
    }
}
