/*
 * Bundles many small deferred actions into one Runnable. Each instance holds a target object and
 * an integer selector. run() switches on the selector, casts the target to the type that case
 * expects and performs one action on it, such as advancing a pager, reporting playback progress,
 * releasing player or surface resources, reapplying the theme, or checking the clipboard for a
 * download URL. Selector and target are fixed at construction and must match, since a target of
 * another type makes the cast throw ClassCastException. Selector 27, and any value without its own
 * case, falls to the default branch.
 */
package com.applovin.mediation.nativeAds.adPlacer;

import app.download.helpers.ReportFormatter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import b9.k_2;

import com.chartboost.sdk.impl.c_2;
import com.chartboost.sdk.impl.hc_2;
import com.chartboost.sdk.impl.lc_2;
import com.chartboost.sdk.impl.u8_2;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.mediaplayer.PlaybackStateListener;
import com.code.app.mediaplayer.MediaPlayerController;
import com.code.app.mediaplayer.PlaybackTimer;
import com.code.app.sheetview.BottomDialogExitConfirmation;
import com.code.app.sheetview.SheetView;
import com.code.app.view.base.BaseActivity;
import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.download.DownloadListViewModel;
import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.RefreshRewardAdVisibility;
import com.code.app.view.more.MoreTabFragment;
import com.code.data.datastore.MultiLogger;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.k2_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tonyodev.fetch2.fetch.c0_2;
import com.tonyodev.fetch2.fetch.y_2;
import com.videodownloader.imgurvideodownloader.R;

import androidx.viewpager.widget.ViewPager;

import theme.ThemeUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import n7.f_2;

import na.e_2;

import app.media.viewer.MediaViewHolder;

import androidx.preference.PreferenceManager;

import o6.i_2;

import p6.j_2;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import x7.n_2;

import y6.g_2;

import ya.d_2;

import logging.AppLogHolder;

import app.reflect2.RangeUtils;

public final class a_2 implements Runnable {
    /**
     * Selector read on every run(); because it is final, one instance always performs the same
     * action.
     */
    public final int b;
    /**
     * Target of the action; its runtime type must be the one the selected case casts it to.
     */
    public final Object c;

    /**
     * Arguments come target first and selector second, the reverse of the field order.
     */
    public a_2(Object o2, int i) {
        b = i;
        c = o2;
    }

    // Applies a changed night mode or theme and recreates the activity.
    private final void a() {
        BaseActivity activity = (BaseActivity) c;
        int defaultFlags = BaseActivity.DEFAULT_FLAGS;
        d_2.n(activity, "this$0");
        // A finishing activity is left untouched: no delegate update, no recreate, and themeId
        // keeps its old value.
        if (!activity.isFinishing()) {
            int mode = ThemeUtils.getNightMode(activity);
            // Only a difference between the stored themeId and the current night mode triggers the
            // delegate update and recreate.
            if (activity.themeId != mode) {
                // Only modes -1 to 3 are accepted. Any other value is only logged, and the global
                // default is left unchanged; a changed default is applied to every live delegate.
                AppCompatDelegate.setDefaultNightMode(mode);
                activity.getDelegate().setLocalNightMode(mode);
                activity.getDelegate().applyDayNight();
                activity.recreate();
            }
            // themeId is updated in both branches. The theme name check below still runs after a
            // mode change, so recreate() can be called twice in one run.
            activity.themeId = mode;
            String themeName = RangeUtils.getThemeName(activity);
            if (!d_2.d(activity.themeName, themeName)) {
                activity.recreate();
            }
        }
    }

    // Counts down one step; finishes at zero and fails if the count goes below zero.
    private final void b() {
        n7.f_2 counter = (f_2) c;
        // All reads and writes of j and k happen under the lock on counter.b, so concurrent runs
        // cannot decrement the same value twice unseen.
        synchronized (counter.b) {
            // Once k is set, further runs change nothing.
            if (!counter.k) {
                // Example: j = 1 becomes 0 and calls a(); j = 0 becomes -1 and calls f; j = 3
                // becomes 2 and nothing else happens.
                long l = counter.j -= 1L;
                if (l <= 0L) {
                    if (l < 0L) {
                        counter.f(new IllegalStateException());
                    } else {
                        counter.a();
                    }
                }
            }
            return;
        }
    }

    @Override
    public final void run() {
        int selector = b;
        int matched = 0;
        switch (selector) {
            // Cases 0 to 4 pass the target to a method of its own type and return.
            case 0:
                MaxAdPlacer.a((MaxAdPlacer) c);
                return;
            case 1:
                c_2.a((c_2) c);
                return;
            case 2:
                hc_2.a((hc_2) c);
                return;
            case 3:
                ((lc_2) c).requestLayout();
                return;
            case 4:
                u8_2.a((u8_2) c);
                return;
            case 5:
            {
                DownloadManagerImpl manager = (DownloadManagerImpl) c;
                d_2.n(manager, "this$0");
                // An empty debug entry is logged before the fetch work.
                MultiLogger logger = AppLogHolder.logger;
                Object[] os = new Object[0];
                logger.getClass();
                MultiLogger.debug(os);
                c0_2 fetch = (c0_2) manager.getFetch();
                // Both calls on the fetch object run while holding fetch.j, so no other code
                // locking on it can interleave between them.
                synchronized (fetch.j) {
                    fetch.g();
                    fetch.d.e(new y_2(fetch));
                }
            }
            return;
            case 6: {
                slider.AutoSlider holder = (slider.AutoSlider) c;
                int defaultPage = slider.SliderDefaults.DEFAULT_PAGE;
                d_2.n(holder, "this$0");
                ViewPager pager = holder.viewPager;
                if (pager != null) {
                    int currentItem = pager.getCurrentItem();
                    androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
                    // A pager without an adapter is treated as having 0 pages.
                    int count = adapter != null ? adapter.getCount() : 0;
                    // count is decremented to the last index before the compare. Example: 5 pages
                    // at index 2 moves to 3, while at index 4 it wraps to 0. With no adapter,
                    // count becomes -1, so the pager is always set to 0.
                    if (currentItem < --count) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            }
            return;
            case 7: {
                PlaybackTimer timer = (PlaybackTimer) c;
                int defaultPage = slider.SliderDefaults.DEFAULT_PAGE;
                d_2.n(timer, "this$0");
                MediaPlayerController player = timer.mediaPlayer;
                // Without an attached player no listener is called. Otherwise each queued listener
                // gets a position and duration read again for it.
                if (player != null) {
                    // The queue's iterator tolerates listeners being added or removed during the
                    // loop without throwing.
                    for (PlaybackStateListener listener : (ConcurrentLinkedQueue<PlaybackStateListener>) timer.listeners) {
                        PlayerImpl controller = (PlayerImpl) player;
                        k2_2 exo = controller.exoPlayer;
                        long duration = 0L;
                        // Position and duration fall back to 0 while there is no exoPlayer. The
                        // player must be a PlayerImpl.
                        long position = exo != null ? exo.getCurrentPosition() : 0L;
                        k2_2 exo1 = controller.exoPlayer;
                        if (exo1 != null) {
                            duration = exo1.getDuration();
                        }
                        listener.onProgressChanged(position, duration);
                    }
                }
            }
            return;
            case 8: {
                View view = (BottomDialogExitConfirmation) c;
                int mode = BottomDialogExitConfirmation.DEFAULT_MODE;
                d_2.n(view, "this$0");
                // Cases 8 and 9 apply the same rounded inset drawable after clearing the
                // background: case 8 to the dialog view itself, case 9 to the sheet's contentView.
                view.setBackground(null);
                view.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded_inset);
            }
            return;
            case 9: {
                SheetView view = (SheetView) c;
                int defaultFlag = SheetView.DEFAULT_FLAG;
                d_2.n(view, "this$0");
                View bg = view.contentView;
                // contentView is read and null-checked separately for each of the two calls.
                if (bg != null) {
                    bg.setBackground(null);
                }
                View bg2 = view.contentView;
                if (bg2 != null) {
                    bg2.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded_inset);
                }
            }
            return;
            case 10:
                a();
                return;
            case 11: {
                ConcurrentLinkedQueue queue;
                DownloadListFragment fragment = (DownloadListFragment) c;
                int index = DownloadListFragment.DEFAULT_INDEX;
                d_2.n(fragment, "this$0");
                // Clipboard work runs only while the fragment is attached, not being removed, has
                // an activity and has not saved its state.
                if (!fragment.isRemoving() && !fragment.isDetached() && fragment.getActivity() != null && !fragment.isStateSaved()) {
                    Context appContext = fragment.getContext();
                    if (appContext != null) {
                        // When the user never set the preference, auto-fetch defaults to true.
                        boolean autoFetch = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                                .getBoolean(fragment.getString(R.string.pref_key_download_auto_url_copied), true);
                        // With no URL on the clipboard nothing is filled in or fetched, but the
                        // steps after this block still run.
                        String url = app.download.helpers.DownloadHelper.getClipboardUrl(appContext);
                        if (url != null) {
                            // The input field is filled even when auto-fetch is off.
                            fragment.getBinding().etInput.setText(url);
                            // The attachment guard is checked again before acting on the URL.
                            if (autoFetch && !fragment.isRemoving() && !fragment.isDetached() && fragment.getActivity() != null && !fragment.isStateSaved()) {
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    // cancelled is true when the clipboard URL equals the last URL
                                    // stored as cancelled.
                                    boolean cancelled = d_2.d(((SharedPreferences) fragment.getPreferences2().get()).getString("last_cancelled_copied_url", null), url);
                                    if (!cancelled) {
                                        // matched doubles as the loop index and is then
                                        // overwritten with the found flag, 0 or 1. Example: three
                                        // items where the second has the same URL gives found = 1,
                                        // so the URL is not played.
                                        int size = fragment.getViewModel().getOriginalList().size();
                                        int found = 0;
                                        for (; matched < size; matched++) {
                                            DownloadItem item = fragment.getViewModel().getOriginalList().get(matched);
                                            if (d_2.d(item.update.getUrl(), url)) {
                                                found = 1;
                                            }
                                        }
                                        matched = found;
                                    }
                                    // The URL plays only when it is neither in the list nor
                                    // previously cancelled. When cancelled, matched stays 0, but
                                    // this condition still sends it to the prompt branch.
                                    if (matched == 0 && !cancelled) {
                                        fragment.playUrl(url);
                                    } else if (!d_2.d(((SharedPreferences) fragment.getPreferences2().get())
                                            .getString("last_cancelled_copied_url_prompt", ""), url)) {
                                        // The toast appears once per URL, because the prompt key
                                        // blocks repeats. Both keys are then set to the URL, so
                                        // later runs treat it as cancelled and do not play it.
                                        RangeUtils.showToast(activity, R.string.message_copied_url_detected, 1);
                                        Object get = fragment.getPreferences2().get();
                                        d_2.m(get, "get(...)");
                                        SharedPreferences.Editor promptEditor = ((SharedPreferences) get).edit();
                                        promptEditor.putString("last_cancelled_copied_url", url);
                                        promptEditor.putString("last_cancelled_copied_url_prompt", url);
                                        // apply() updates the in-memory preferences at once and
                                        // writes to disk in the background.
                                        promptEditor.apply();
                                    }
                                }
                            }
                        }
                    }
                }
                // The purchase, refresh and reload steps below run on every call of this case,
                // even when the guards above skipped the clipboard work.
                inject.Provider provider = fragment.iabManager;
                if (provider == null) {
                    d_2.Z("iabManager");
                    throw null;
                }
                com.iabmanager.lib.PurchaseState purchaseState = (com.iabmanager.lib.PurchaseState) provider.get();
                RefreshRewardAdVisibility refresh = new RefreshRewardAdVisibility(fragment);
                // While purchaseState.isReady is false, the refresh waits in the queue. The contains
                // check keeps equal refresh callbacks from being queued twice. Once ready, the
                // refresh runs immediately.
                if (!purchaseState.isReady) {
                    queue = purchaseState.pendingActions;
                    if (!queue.contains(refresh)) {
                        queue.add(refresh);
                    }
                } else {
                    refresh.invoke();
                }
                // The list is refreshed every time, but the view model reloads only while no image
                // viewer dialog is open.
                fragment.refreshList();
                if (fragment.imageViewerDialog == null) {
                    fragment.getViewModel().reload();
                }
            }
            return;
            case 12:
                DownloadListViewModel.triggerReload((DownloadListViewModel) c);
                return;
            case 13: {
                MediaViewHolder holder = (MediaViewHolder) c;
                boolean muted = MediaViewHolder.muted;
                d_2.n(holder, "this$0");
                try {
                    if (holder.active) {
                        View playerView = holder.playerView;
                        d_2.n(playerView, "view");
                        playerView.setSystemUiVisibility(1792);
                        View imageView = holder.imageView;
                        d_2.n(imageView, "view");
                        imageView.setSystemUiVisibility(1792);
                    }
                    // The listener is detached before the player is released, and holder.player is
                    // read again before each call.
                    PlayerImpl controller = holder.player;
                    if (controller != null) {
                        controller.removePlayerViewSwitcher(holder.playerListener);
                    }
                    PlayerImpl controller1 = holder.player;
                    if (controller1 != null) {
                        controller1.release();
                    }
                    // The field is cleared so later code cannot reach the released controller. If
                    // any step throws, the error is logged and swallowed, and player may
                    // remain set.
                    holder.player = null;
                } catch (Throwable e) {
                    AppLogHolder.logger.getClass();
                    MultiLogger.error();
                }
            }
            return;
            case 14: {
                MoreTabFragment fragment = (MoreTabFragment) c;
                int flags = MoreTabFragment.DEFAULT_FLAGS;
                d_2.n(fragment, "this$0");
                fragment.loadMenuItems();
            }
            return;
            case 15: {
                i_2 target1 = (i_2) c;
                target1.getClass();
                o0.c_2 callback = new o0.c_2(target1, 16);
                ((j_2) target1.d).n(callback);
            }
            return;
            case 16:
                ReportFormatter.format(c);
                int value = androidx.appcompat.app.i0_2.c;
                throw null;
            case 17: {
                DefaultAnalyticsCollector events = (DefaultAnalyticsCollector) c;
                // The collector's release step (player-released event, then its listeners) is
                // private to it; its public release() runs that step on the collector's handler.
                events.release();
            }
            return;
            case 18: {
                g_2 listener = (g_2) c;
                // The d flag makes this run at most once per listener. A null c skips the callback
                // but still removes the listener from e.n.
                if (!listener.d) {
                    y6.m_2 listener1 = listener.c;
                    if (listener1 != null) {
                        listener1.b(listener.b);
                    }
                    listener.e.n.remove(listener);
                    listener.d = true;
                }
            }
            return;
            case 19:
                ((y6.d_2) c).b(null);
                return;
            case 20:
                b();
                return;
            case 21: {
                n_2 targetWrapper = (n_2) c;
                targetWrapper.a();
            }
            return;
            case 22: {
                HandlerThread handlerThread = (HandlerThread) c;
                // quit() stops the thread's looper and drops any messages still waiting in its
                // queue.
                handlerThread.quit();
            }
            return;
            case 23: {
                i8.d_2 player = (i8.d_2) c;
                int unused = i8.d_2.B;
                player.x();
            }
            return;
            case 24: {
                DefaultTimeBar timeBar = (DefaultTimeBar) c;
                // Down time and event time both use uptimeMillis, the clock that MotionEvent
                // timestamps are based on.
                long now = android.os.SystemClock.uptimeMillis();
                // Stops scrubbing (not cancelled) the public way: the bar ends a scrub on a touch up.
                timeBar.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0));
            }
            return;
            case 25: {
                w8.c0_2 view = (w8.c0_2) c;
                float[] values = w8.c0_2.y0;
                view.o();
            }
            return;
            case 26: {
                k_2 holder = (k_2) c;
                // The surface is read once into a local so the same instance is used for the
                // entries in holder.b and for the release below.
                Surface surface = holder.i;
                if (surface != null) {
                    // Only when a surface exists is each entry in holder.b called with null, and
                    // this happens before the texture and surface are released.
                    for (g0_2 renderer : (CopyOnWriteArrayList<g0_2>) holder.b) {
                        renderer.b.I0(null);
                    }
                }
                SurfaceTexture texture = holder.h;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled after release, so a second run finds nothing to iterate
                // or release and does nothing.
                holder.h = null;
                holder.i = null;
            }
            return;
            case 28: {
                e_2 helper = (e_2) c;
                // c is reset first. The behaviour's drag helper and internal state setter are
                // private to it: while it is still settling (state 2), the target state b is
                // set through its public setter, which settles the sheet there.
                helper.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) helper.e;
                // In any other state the sheet is left as it is, and only c has changed.
                if (behavior.getState() == 2) {
                    behavior.setState(helper.b);
                }
            }
            return;
            default:
                ((hb.d_2) c).t(true);
                return;
        }
    }
}
