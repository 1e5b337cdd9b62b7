/*
 * Applies three of a BaseListViewModel's streams to a BaseListAdapter, with $r8$classId choosing
 * the handler: 0 appends a page, 1 replaces the whole list, and any other value shows a message.
 * Each path ends by setting the loading stream to false, which the loading observer turns into a
 * stopped refresh indicator. The message path stores the text on the SelectionTracker and finds a
 * host view starting from the activity's content view. It then inflates a SnackbarContentLayout
 * holding the text and an OK action, works out an accessibility-aware timeout and hands the result
 * to n_2 under its lock.
 */
package app.downloadlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import actions.ActionHandler;
import com.code.app.downloader.hls.DownloadActions;
import com.code.app.safhelper.DownloadActionClickListener;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.videodownloader.imgurvideodownloader.R;

import fb.g_2;
import fb.l_2;
import fb.m_2;
import fb.n_2;

import liststate.EmptyView;
import liststate.MessageHolder;
import liststate.RefreshController;
import liststate.SelectionTracker;

import java.util.Collection;
import java.util.List;

public final class ListStateObserver implements Observer {
    public final int $r8$classId;
    public final BaseListAdapter adapter;
    public final BaseListViewModel viewModel;

    public ListStateObserver(BaseListAdapter baseListAdapter, BaseListViewModel baseListViewModel, int i) {
        this.$r8$classId = i;
        this.adapter = baseListAdapter;
        this.viewModel = baseListViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values are cast to List for ids 0 and 1 and to String otherwise, so each observer must
        // be registered on the matching stream.
        switch (this.$r8$classId) {
            case 0:
                ListStateObserver.data$lambda$0(this.adapter, this.viewModel, (List) obj);
                return;
            case 1:
                ListStateObserver.reset$lambda$1(this.adapter, this.viewModel, (List) obj);
                return;
            default:
                ListStateObserver.message$lambda$2(this.adapter, this.viewModel, (String) obj);
                return;
        }
    }

    private static void data$lambda$0(BaseListAdapter this$0, BaseListViewModel viewModel, List list) {
        Collection collection = (Collection) list;
        // An empty page skips the insert but still clears loading and runs onLoadComplete, so the
        // footer and the empty view are still updated.
        if (!collection.isEmpty()) {
            List listItems = this$0.items;
            listItems.addAll(collection);
            // The start index is the size before the append: with 10 items and 5 new ones the size
            // becomes 15, and rows 10 to 14 are reported as inserted.
            this$0.notifyItemRangeInserted((listItems.size() - collection.size()) + 0, collection.size());
            this$0.onDataSizeChanged(collection.size());
        }
        viewModel.getLoading().setValue(Boolean.FALSE);
        this$0.onLoadComplete();
    }

    private static void reset$lambda$1(BaseListAdapter this$0, BaseListViewModel viewModel, List list) {
        Collection collection = (Collection) list;
        List listItems = this$0.items;
        // When the view model hands back the adapter's own list, clearing first would empty both
        // lists, so the copy is skipped and only the notify runs.
        if (collection != listItems) {
            listItems.clear();
            listItems.addAll(collection);
        }
        this$0.notifyDataSetChanged();
        // Reapplies the remembered loadMoreEnabled value so the footer matches it after the full
        // rebind.
        this$0.setLoadMoreShown(this$0.loadMoreEnabled);
        viewModel.getLoading().setValue(Boolean.FALSE);
        this$0.onLoadComplete();
    }

    private static void message$lambda$2(BaseListAdapter this$0, BaseListViewModel viewModel, String message) {
        // A null or empty message skips the display but still runs the hide and stop steps at the
        // end.
        if (!TextUtils.isEmpty(message)) {
            MessageHolder messageHolder = this$0.messageHolder;
            if (messageHolder != null) {
                ((SelectionTracker) messageHolder).message = message;
            }
            // The message is displayed only when the stored text, the tracker's activity and that
            // activity's content view are all present; if any of them is null, nothing is shown.
            if (messageHolder != null) {
                SelectionTracker tracker = (SelectionTracker) messageHolder;
                String text = tracker.message;
                if (text != null) {
                    Activity activity = tracker.activity;
                    if (activity != null) {
                        View view = activity.findViewById(android.R.id.content);
                        if (view != null) {
                            DownloadActions actions = DownloadActions.actionTwo;
                            int[] contentStyleAttrs = l_2.B;
                            // Walk up to a CoordinatorLayout or the content frame to host the snackbar
                            ViewGroup parent = null;
                            View current = view;
                            // The first CoordinatorLayout wins, and reaching the content frame
                            // ends the walk. Any other FrameLayout passed is kept as a fallback,
                            // so the highest one seen is used when neither is reached.
                            do {
                                if (current instanceof CoordinatorLayout) {
                                    parent = (ViewGroup) current;
                                    break;
                                }
                                if (current instanceof FrameLayout) {
                                    if (current.getId() == android.R.id.content) {
                                        parent = (ViewGroup) current;
                                        break;
                                    }
                                    parent = (ViewGroup) current;
                                }
                                ViewParent viewParent = current.getParent();
                                current = viewParent instanceof View ? (View) viewParent : null;
                            } while (current != null);
                            // Reached only when no CoordinatorLayout or FrameLayout is found up to
                            // the root.
                            if (parent == null) {
                                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                            }
                            Context context = parent.getContext();
                            LayoutInflater inflater = LayoutInflater.from(context);
                            TypedArray array = context.obtainStyledAttributes(contentStyleAttrs);
                            int resourceId = array.getResourceId(0, -1);
                            int resourceId1 = array.getResourceId(1, -1);
                            array.recycle();
                            // The mtrl include is used only when both attributes read from l_2.B
                            // resolve to resources; otherwise the design include is used.
                            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(
                                    resourceId != -1 && resourceId1 != -1
                                            ? R.layout.mtrl_layout_snackbar_include
                                            : R.layout.design_layout_snackbar_include, parent, false);
                            l_2 snackbar = new l_2(context, parent, layout, layout);
                            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
                            // k is set to 0, then read below as the duration that the timeout is
                            // built from.
                            snackbar.k = 0;
                            ActionHandler handler = new ActionHandler(0, actions);
                            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
                            if (!TextUtils.isEmpty("OK")) {
                                snackbar.A = true;
                                actionView.setVisibility(0);
                                actionView.setText("OK");
                                actionView.setOnClickListener(new DownloadActionClickListener(4, snackbar, handler));
                            } else {
                                actionView.setVisibility(8);
                                actionView.setOnClickListener(null);
                                snackbar.A = false;
                            }
                            n_2 manager = n_2.b();
                            int duration = snackbar.k;
                            int timeout = -2;
                            // Since k is 0 here, the timeout is computed. On API 29 and up it is
                            // the accessibility manager's recommended timeout for text and icons,
                            // plus controls when A is set. Below that it is -2 when A is set and
                            // touch exploration is on, and the duration otherwise.
                            if (duration != -2) {
                                AccessibilityManager accessibilityManager = snackbar.z;
                                if (Build.VERSION.SDK_INT >= 29) {
                                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.A ? 4 : 0) | 1 | 2);
                                } else {
                                    timeout = snackbar.A && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
                                }
                            }
                            g_2 callback = snackbar.s;
                            // Update the shown snackbar or queue this one as the next
                            synchronized (manager.a) {
                                // If manager.c(callback) holds, record c takes the new timeout,
                                // messages tied to it are removed from b, and f is called.
                                // Otherwise record d is reused for the same callback or replaced,
                                // and g runs when c is null or a(c, 4) returns false.
                                if (manager.c(callback)) {
                                    m_2 shown = manager.c;
                                    shown.b = timeout;
                                    manager.b.removeCallbacksAndMessages(shown);
                                    manager.f(manager.c);
                                } else {
                                    m_2 next = manager.d;
                                    if (next != null && callback != null && next.a.get() == callback) {
                                        manager.d.b = timeout;
                                    } else {
                                        manager.d = new m_2(timeout, callback);
                                    }
                                    m_2 shown = manager.c;
                                    if (shown == null || !manager.a(shown, 4)) {
                                        manager.c = null;
                                        manager.g();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for every message, empty or not: the empty view is hidden, refreshing stops and
        // loading is set to false.
        EmptyView emptyView = this$0.emptyView;
        if (emptyView != null) {
            ((EmptyMessageView) emptyView).setVisibility(8);
        }
        RefreshController refreshController = this$0.refreshLayout;
        if (refreshController != null) {
            ((RefreshLayout) refreshController).setRefreshing(false);
        }
        viewModel.getLoading().setValue(Boolean.FALSE);
    }
}
