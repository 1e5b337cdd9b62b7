/*
 * Drives the contextual action mode used while downloads are selected in the list fragment,
 * keeping the fragment's actionMode and selectedIds in step with it. Creating the mode turns off
 * pull-to-refresh and records the mode on the fragment, and preparing it fills the menu. A menu
 * click turns the selected positions into ids with positionsToIds and wraps them in an action
 * event. Destroying the mode empties the selection, turns refresh back on, redraws the list and
 * clears actionMode. Delete and remove go through showActionSheet with a confirm message, button
 * label and icon; the other three actions go through showSelectionSheet.
 */
package com.code.app.view.download;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;

import app.downloadlist.BaseListAdapter;
import liststate.RefreshController;
import app.download.action.RemoveDownloads;
import app.download.action.RemoveTasks;
import app.download.action.ReplaceDownloads;
import app.download.action.SelectTasks;
import app.download.action.SetSelection;

public final class DownloadListActionModeCallback implements ActionMode.Callback {

    public final DownloadListFragment fragment;

    public DownloadListActionModeCallback(DownloadListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Null when the menu item is null. A null id matches no branch, so the click does nothing
        // but is still reported as handled.
        Integer itemId;
        if (item != null) {
            itemId = item.getItemId();
        } else {
            itemId = null;
        }

        if (itemId == null || itemId != R.id.action_delete_all) {
            if (itemId == null || itemId.intValue() != R.id.action_remove_all) {
                // The pause item builds a RemoveDownloads event, resume builds a SelectTasks event
                // and retry builds a SetSelection event. Ids not listed here fall through without
                // any action.
                if (itemId != null && itemId.intValue() == R.id.action_pause_all) {
                    ArrayList selectedIds = fragment.selectedIds;
                    RemoveDownloads event = new RemoveDownloads(DownloadListFragment.positionsToIds(fragment, selectedIds));
                    DownloadListFragment.showSelectionSheet(fragment, selectedIds, event);
                } else if (itemId != null && itemId == R.id.action_resume_all) {
                    ArrayList selectedIds = fragment.selectedIds;
                    SelectTasks event = new SelectTasks(DownloadListFragment.positionsToIds(fragment, selectedIds));
                    DownloadListFragment.showSelectionSheet(fragment, selectedIds, event);
                } else if (itemId != null && itemId == R.id.action_retry_all) {
                    ArrayList selectedIds = fragment.selectedIds;
                    SetSelection event = new SetSelection(DownloadListFragment.positionsToIds(fragment, selectedIds));
                    DownloadListFragment.showSelectionSheet(fragment, selectedIds, event);
                }
            } else {
                this.fragment.showActionSheet(this.fragment.selectedIds, R.string.message_confirm_remove_selected_downloads, R.string.btn_remove_all, R.drawable.ic_delete_black_24dp, new RemoveTasks(DownloadListFragment.positionsToIds(this.fragment, this.fragment.selectedIds)));
            }
        } else {
            this.fragment.showActionSheet(this.fragment.selectedIds, R.string.message_confirm_delete_selected_downloads, R.string.btn_delete_all, R.drawable.ic_delete_sweep_black_24dp, new ReplaceDownloads(DownloadListFragment.positionsToIds(this.fragment, this.fragment.selectedIds)));
        }

        // Returns true for every item, including unknown ids.
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Pull-to-refresh is disabled while items are being selected
        BaseListAdapter adapter = fragment.listAdapter;
        // Either the adapter or its refreshLayout may be null, and then refresh is left as it is.
        if (adapter != null) {
            RefreshController refreshController = adapter.refreshLayout;
            if (refreshController != null) {
                refreshController.setAllowRefresh(false);
            }
        }

        // Stored so the fragment can reach the active mode. onDestroyActionMode resets it to null.
        fragment.actionMode = mode;
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Emptied before the notifyDataSetChanged below, so the rebind runs after the selection
        // list is already empty.
        fragment.selectedIds.clear();
        BaseListAdapter adapter;
        RefreshController refreshController;
        adapter = fragment.listAdapter;
        if (adapter != null) {
            refreshController = adapter.refreshLayout;
            if (refreshController != null) {
                refreshController.setAllowRefresh(true);
            }
        }

        adapter = fragment.listAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        fragment.actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (menu != null) {
            // Inflating adds items to the existing menu, so clearing it first keeps repeated
            // prepare calls from stacking duplicate entries.
            menu.clear();
            if (mode != null) {
                MenuInflater inflater = mode.getMenuInflater();
                if (inflater != null) {
                    inflater.inflate(R.menu.menu_file_selection_action_mode, menu);
                }
            }
        }

        // Returns true even when nothing was inflated because the menu, mode or inflater was null.
        return true;
    }
}
