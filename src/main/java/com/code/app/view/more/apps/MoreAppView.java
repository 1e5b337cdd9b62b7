/*
 * A scrolling view that, once inflated, connects its RecyclerView to a MoreAppListViewModel and
 * fills it with the app list. onFinishInflate gets the view model from the hosting BaseActivity
 * and wraps the list in a ListInputAdapter with load-more turned off and an ActivityListener for
 * item clicks. It then calls reload so that the config's apps are published to the list.
 */
package com.code.app.view.more.apps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import listadapter.DownloadAdapter;

import callbacks.ActivityListener;

import com.code.app.view.base.BaseActivity;
import com.code.app.view.main.listinput.ListInputAdapter;
import com.videodownloader.imgurvideodownloader.R;

public final class MoreAppView extends NestedScrollView {

    public MoreAppListViewModel viewModel;
    public ListInputAdapter listController;

    public MoreAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Layout previews have no host activity, so setup is skipped there.
        if (isInEditMode()) {
            return;
        }

        // Setup runs once, and only when the view's context is a BaseActivity; with any other
        // context the list stays empty.
        if (viewModel == null) {
            Context context = getContext();
            BaseActivity baseActivity = (context instanceof BaseActivity) ? (BaseActivity) context : null;
            if (baseActivity != null) {
                RecyclerView listView = (RecyclerView) findViewById(R.id.listView);

                viewModel = (MoreAppListViewModel) baseActivity.createViewModel(MoreAppListViewModel.class);
                MoreAppListViewModel model = viewModel;

                listController = new ListInputAdapter(listView, model, baseActivity);
                listController.setLoadMore(false);

                DownloadAdapter adapter = listController;
                if (adapter != null) {
                    adapter.itemClickListener = new ActivityListener(baseActivity, 10);
                }

                MoreAppListViewModel vm = viewModel;
                if (vm != null) {
                    vm.reload();
                }
            }
        }
    }
}
