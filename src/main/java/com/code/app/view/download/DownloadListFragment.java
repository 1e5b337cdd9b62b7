/*
 * Shows the download list, keeps its rows in step with download progress, and lets the user open,
 * play, share, rename, select and run commands on downloads. createContentView builds the binding
 * and initState then creates DownloadListAdapter over the view model, so listAdapter stays null
 * until then and most methods check it first. startAutoRefresh runs a one-second RxJava tick whose
 * results reach the main thread through DownloadProgressConsumer. Single updates go through
 * applyDownloadUpdate, which either patches one row in place or, for a new queued download,
 * prepends it through addDownloadItem and re-filters with refreshList. selectedIds, actionMode,
 * imageViewerDialog, currentTask and refreshDisposable are shared between handlers, and onDestroy
 * releases the last three.
 */
package com.code.app.view.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.Checks;
import com.code.app.downloader.manager.DownloadObserver;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.mediaplayer.NotificationArtworkProvider;
import com.code.app.mediaplayer.MediaNotificationBuilder;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.mediaplayer.MediaPlayerConfig;
import com.code.app.mediaplayer.NotificationEventListener;
import com.code.app.mediaplayer.PlaylistMediaLoader;
import com.code.app.safhelper.DownloadActionClickListener;
import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.SafManagerDelegate;
import com.code.app.safhelper.StorageHelperHolder;
import com.code.app.sheetview.SheetView;
import com.code.app.utils.FileUtils;
import com.code.app.view.base.BaseFragment;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.code.app.view.main.report.CrashReporter;
import com.code.data.datastore.MultiLogger;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.ContentSelector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.videodownloader.imgurvideodownloader.R;
import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.view.AdController;

import app.ads2.InterstitialController;
import app.download.action.ConfigLoadedEvent;
import app.download.action.ResetState;
import compat.ColorCompat;
import compat.FileUris;
import contracts.ResultContract;
import databinding.FragmentDownloadsBinding;
import app.di.AppComponent;
import disposables.DisposeHelper;
import emptyview.EmptyListBinding;
import gallery.GalleryViewer;
import gallerybuilder.GalleryViewerBuilder;
import galleryconfig.GalleryConfig;
import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;
import liststate.SelectionTracker;
import inject.Provider;
import kotlin.Lazy;
import kotlin.LazyKt;
import listadapter.DownloadAdapter;
import listutil.ListFactory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.media.viewer.MediaItem;
import app.media.viewer.MediaType;
import app.media.viewer.PlaybackListenerList;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.Util;
import media.PlaylistMedia;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import runtime.RuntimeChecks;
import i5.SafManagerHost;
import io.reactivex.rxjava3.schedulers.Schedulers;
import themes.ThemedContext;
import app.reflect2.RangeUtils;
import app.util2.AppUtils;
import uikit.MediaItemOverlayBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Fragment hosting the downloads screen; getBinding throws until createContentView has run, and
 * the provider getters throw until the injected fields are set.
 */
@SuppressWarnings("deprecation")
public final class DownloadListFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The view model is built by CreateViewModelAction on the first getValue call, so it exists
     * only once something asks for it through getViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new CreateViewModelAction(this));
    /**
     * Assigned only in createContentView; code reads it through getBinding, which turns a null
     * into an uninitialized-property exception instead of a plain null dereference.
     */
    public FragmentDownloadsBinding binding;

    /**
     * Receives onPause from onHide and onResume from onShow, and is pruned in onDestroy.
     */
    public final PlaybackListenerList mediaPlayerHelper = new PlaybackListenerList();
    /**
     * This list holds adapter positions, not download ids. positionsToIds turns them into ids when
     * a command needs them.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Kept so that showMediaOverlay, playUrl and onDestroy can reach the previous gallery viewer's
     * dialog before a new one is shown or the field is cleared.
     */
    public GalleryViewer imageViewerDialog;
    /**
     * Subscription created by startAutoRefresh; onDestroy disposes it and sets it back to null.
     */
    public Disposable refreshDisposable;
    /**
     * playUrl releases the old task before it builds a new one, and onDestroy releases the last
     * one, so at most one task is held here at a time.
     */
    public DownloadInputFragment currentTask;
    /**
     * toggleSelection rewrites the title of this mode with the selection count; while it is null
     * only the row is refreshed.
     */
    public ActionMode actionMode;

    /**
     * Injected providers. Each one that has a getter below throws when read before injection
     * instead of returning null.
     */
    public Provider preferences;
    public Provider adManager;
    public Provider rewardAdManager;
    public Provider errorReport;
    public Provider iabManager;
    public Provider permissionHelper;

    /**
     * Null until initState; positionsToIds, findPositionById, openItem, updateSummary and the
     * other list helpers return early or skip work while it is null.
     */
    public DownloadListAdapter listAdapter;

    /**
     * Passed to startActionMode in startSelectionMode.
     */
    public final DownloadListActionModeCallback actionModeCallback = new DownloadListActionModeCallback(this);
    /**
     * These handlers are created once per fragment and each holds this fragment so it can call
     * back into it.
     */
    public final SummaryChangedAction scrollListener = new SummaryChangedAction(this);
    public final DownloadUpdateAction refreshListener = new DownloadUpdateAction(this);
    public final DownloadUpdateHandler activityResultCallback = new DownloadUpdateHandler(this);

    /**
     * Set by openItemByName when the adapter has no items yet; this class only writes it.
     */
    public String pendingSearchQuery;

    @NonNull
    public final DownloadListViewModel getViewModel() {
        // The lazy holder is untyped, so the value is cast on each read.
        return (DownloadListViewModel) viewModelLazy.getValue();
    }

    // Maps list positions to the download ids of the items shown there
    public static final ArrayList<Integer> positionsToIds(DownloadListFragment fragment, ArrayList<Integer> positions) {
        // Positions with no adapter or a null item are skipped, so the result can be shorter than
        // the input. For positions [0, 3] where position 3 has no item, the result holds only the
        // id of item 0.
        final ArrayList<Integer> downloadIds = new ArrayList<>();
        for (Object position : positions) {
            // Elements are read as Number and unboxed, so each position is taken as an int index
            // into the adapter.
            final int index = ((Number) position).intValue();
            final DownloadAdapter adapter = fragment.listAdapter;
            if (adapter != null) {
                final DownloadItem item = (DownloadItem) adapter.getItem(index);
                if (item != null)
                    downloadIds.add(Integer.valueOf(item.update.getDownloadId()));
            }
        }
        return downloadIds;
    }

    // Update download item view of a download update
    public static final void applyDownloadUpdate(DownloadListFragment fragment, DownloadUpdate downloadUpdate) {
        final DownloadAdapter adapter = fragment.listAdapter;
        // With no adapter the count is 0, so the range check below fails and only the
        // queued-download branch can still act.
        final int count = adapter != null ? adapter.getItemCount() : 0;
        final int position = fragment.findPositionById(downloadUpdate.getDownloadId());

        // A known id inside the adapter range updates that row; otherwise the update is for a
        // download that has no row yet.
        if (position >= 0 && position < count) {
            final DownloadAdapter currentAdapter = fragment.listAdapter;
            if (currentAdapter != null) {
                final DownloadItem item = (DownloadItem) currentAdapter.getItem(position);
                if (item != null) {
                    // When title, folder, file, existence flag, creation time and status all
                    // match, only progress values can differ, so the row view is refreshed in
                    // place instead of rebinding the whole item.
                    if (RuntimeChecks.areEqual(item.update.getDownloadTitle(), downloadUpdate.getDownloadTitle())
                            && RuntimeChecks.areEqual(item.update.getDownloadFolder(), downloadUpdate.getDownloadFolder())
                            && RuntimeChecks.areEqual(item.update.getDownloadFile(), downloadUpdate.getDownloadFile())
                            && item.update.isDownloadFileExist() == downloadUpdate.isDownloadFileExist()
                            && RuntimeChecks.areEqual(item.update.getCreatedAt(), downloadUpdate.getCreatedAt())
                            && item.update.getStatus() == downloadUpdate.getStatus()) {
                        item.update = downloadUpdate;
                        // If the row is off screen the layout manager returns null and only
                        // item.update is replaced; the row then binds from the new update when it
                        // scrolls back in.
                        final RecyclerView.LayoutManager layoutManager = fragment.getBinding().listView.getLayoutManager();
                        DownloadItemView downloadItemView = null;
                        final View findViewByPosition = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
                        // The view at that position may be another row type, so only a
                        // DownloadItemViewContainer gives a DownloadItemView to update.
                        final DownloadItemViewContainer container = findViewByPosition instanceof DownloadItemViewContainer
                                ? (DownloadItemViewContainer) findViewByPosition
                                : null;
                        if (container != null)
                            downloadItemView = container.getDownloadItemView();

                        // ETA, speed, progress and state are set from the item that already holds
                        // the new update.
                        if (downloadItemView != null) {
                            downloadItemView.setETA(item);
                            downloadItemView.setSpeed(item);
                            downloadItemView.setProgress(item);
                            downloadItemView.setDownloadState(item);
                        }
                    } else {
                        // A displayed field changed, so the stored update is replaced and the
                        // adapter rebinds the row through notifyItemChanged.
                        item.update = downloadUpdate;
                        final RecyclerView.Adapter changedAdapter = fragment.listAdapter;
                        if (changedAdapter != null)
                            changedAdapter.notifyItemChanged(position);
                    }
                }
            }
        } else if (downloadUpdate.getStatus() == DownloadStatus.QUEUED) {
            fragment.addDownloadItem(ImageLoader.createDownloadItem(downloadUpdate));
            // The downloader is cast to DownloadCommandProcessor so that a ResetState command can
            // be dispatched after the new item is added.
            final DownloadObserver downloader = fragment.getViewModel().getDownloader();
            ((DownloadCommandProcessor) downloader).dispatch(new ResetState());
        }
        // Runs for every update, including ones that changed no row, so the counts line and
        // load-more flag follow each update.
        fragment.updateSummary();
    }

    /**
     * The title passed here is null, so the command runs on the selection at once, with no sheet.
     */
    public static void showSelectionSheet(DownloadListFragment fragment, ArrayList<Integer> selection, ConfigLoadedEvent configLoadedEvent) {
        fragment.showActionSheet(selection, null, null, null, configLoadedEvent);
    }

    /**
     * Linear scan that returns the first position whose update carries the id, or -1 when there is
     * no adapter, no match, or the update is null.
     */
    public final int findPositionById(int id) {
        final DownloadAdapter adapter = listAdapter;
        if (adapter == null) return -1;

        final int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // listAdapter is read again on each pass and a null item is treated as no match.
            final DownloadAdapter current = listAdapter;
            final DownloadItem item = current != null ? (DownloadItem) current.getItem(i) : null;
            if (item != null && item.update != null && item.update.getDownloadId() == id) return i;
        }
        return -1;
    }

    public final Provider getPreferences2() {
        // Whether or not the helper returns, the null branch ends in an exception, so the returned
        // provider is never null.
        final Provider provider = preferences;
        if (provider == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        return provider;
    }

    public final Provider getRewardAdManager() {
        // Same guard as getPreferences2, applied to the rewarded-ad provider.
        final Provider provider = rewardAdManager;
        if (provider == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("rewardAdManager");
            throw null;
        }
        return provider;
    }

    // Closes the loading dialog if one is showing; the list has arrived.
    public final void hideLoading() {
        // The loading dialog lives in a shared singleton; it is cancelled and then cleared so a
        // later call never cancels a stale dialog.
        final androidx.appcompat.app.AlertDialog dialog = dialogs.LoadingDialog.INSTANCE.getDialog();
        if (dialog != null)
            dialog.cancel();
        dialogs.LoadingDialog.INSTANCE.setDialog(null);
    }

    /**
     * The gift box and its ad label are made visible and animated only when canShowRewardedAd
     * allows it; otherwise nothing changes.
     */
    public final void showGiftBox() {
        if (!canShowRewardedAd())
            return;

        final View giftBox = getBinding().lottieGiftBox;
        giftBox.setVisibility(View.VISIBLE);
        final View tvAd = getBinding().tvAd;
        tvAd.setVisibility(View.VISIBLE);
        getBinding().lottieGiftBox.playAnimation();
    }

    // Methods for opening/handling items

    public final void openItem(int index, @Nullable View thumbView) {
        // Chooses how to open one row: video and image files open in the gallery overlay, audio
        // plays in the app player, and every other type goes to ImageLoader.openFile.
        final DownloadAdapter adapter = listAdapter;
        if (adapter == null)
            return;

        final DownloadItem item = (DownloadItem) adapter.getItem(index);
        // isItemAvailable also posts a "file not found" message to the view model when it returns
        // false, so a missing file is reported to the user, not silently ignored.
        if (item == null || !isItemAvailable(item))
            return;

        final String downloadFile = item.update.getDownloadFile();
        final MediaItem mediaItem = DownloadHelper.createMediaInfo(item.update.getDownloadFileUri(), downloadFile);
        if (mediaItem.type == MediaType.VIDEO || mediaItem.type == MediaType.IMAGE) {
            showMediaOverlay(index, thumbView);
        } else if (item.update.isAudio()) {
            playAudio(item.update);
        } else {
            final androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                final Uri fileUri = item.update.getDownloadFileUri();
                String file;
                // Prefers the content uri string and falls back to the plain file path when there
                // is no uri.
                if (fileUri == null || (file = fileUri.toString()) == null)
                    file = item.update.getDownloadFile();
                ImageLoader.openFile(activity, file);
            }
        }
    }

    /**
     * Configures the shared player, builds its notification and media session the first time,
     * attaches them to the current player on later calls, starts the service, and plays this
     * single download.
     */
    private void playAudio(@NonNull DownloadUpdate download) {
        final Context context = getContext();
        if (context == null)
            return;

        // The icon fields are set before the notification manager is built, because the builder
        // and setSmallIcon below read controller.smallIconRes.
        final PlayerImpl controller = MediaPlayerConfig.instance.getPlayer(context);
        controller.largeIconRes = R.drawable.ic_splash_logo;
        controller.smallIconRes = R.drawable.ic_stat_onesignal_default;
        MediaPlayerConfig.notificationIcon = R.drawable.ic_stat_onesignal_default;
        controller.setHandleAudioFocus(true);
        final String channelId = context.getString(R.string.notification_channel_id_player);

        final PlayerNotificationManager currentManager = controller.notificationManager;
        // A null manager means this player has no notification yet; the branch creates the
        // manager, the media session and the session connector and stores all three on the
        // controller so later calls take the else branch.
        if (currentManager == null) {
            // Build the playback notification. The notification has no custom actions.
            final NotificationArtworkProvider descriptionProvider = controller.descriptionProvider = new NotificationArtworkProvider(controller);
            final NotificationEventListener eventListener = new NotificationEventListener(controller);
            final PlaylistMediaLoader actionReceiver = new PlaylistMediaLoader(controller, controller.mediaSession);
            final PlayerNotificationManager manager = new MediaNotificationBuilder(channelId, eventListener, actionReceiver,
                    controller, controller.context, descriptionProvider, controller.smallIconRes);
            // Each setter refreshes a shown notification only when its value changes, so several
            // changes made in a row produce a single refresh.
            manager.setSmallIcon(controller.smallIconRes);
            manager.setPlayer(controller.getCurrentPlayer());
            manager.setUseNextActionInCompactView(true);
            manager.setUseStopAction(false);
            controller.notificationManager = manager;

            // Attach a media session to the notification
            final MediaSessionCompat mediaSession = new MediaSessionCompat(
                    controller.context, "audio_player_media_session", null, null);
            mediaSession.setActive(true);
            manager.setMediaSessionToken(mediaSession.getSessionToken());
            controller.mediaSession = mediaSession;

            // The connector links the session to the current ExoPlayer instance so that
            // media-button and session commands reach playback.
            final MediaSessionConnector connector = new MediaSessionConnector(mediaSession);
            connector.setPlayer(controller.getCurrentPlayer());
            controller.sessionListener = connector;
        } else {
            // On later calls the existing manager and connector are pointed at the player returned
            // now, which can differ from the one used at setup.
            currentManager.setPlayer(controller.getCurrentPlayer());
            final MediaSessionConnector connector = controller.sessionListener;
            if (connector != null)
                connector.setPlayer(controller.getCurrentPlayer());
        }
        // The service is started before the playlist is set.
        controller.startService();

        final PlaylistMedia[] descriptions = new PlaylistMedia[1];
        final int downloadId = download.getDownloadId();
        // Title falls back from the download title to the file name and then to a value computed
        // from the downloaded file, so a null title never reaches PlaylistMedia.
        String title = download.getDownloadTitle();
        if (title == null) {
            title = download.getFileName();
            if (title == null)
                title = kotlin.collections.j_2.l0(new File(download.getDownloadFile()));
        }
        final Uri fileUri = download.getDownloadFileUri();
        // The content uri is used when present; otherwise the stored path is parsed as a uri.
        final Uri uri = fileUri == null ? Uri.parse(download.getDownloadFile()) : fileUri;
        final String thumbnail = download.getDownloadThumb();
        // The thumbnail serves as artwork, and the file path is used when there is no thumbnail.
        final String artwork = thumbnail == null ? download.getDownloadFile() : thumbnail;
        descriptions[0] = new PlaylistMedia(downloadId, title, uri, "audio/*", artwork);

        // Start playing playlist
        controller.setPlaylist(ListFactory.listOf(descriptions), true, 0);
    }

    /**
     * Opens the first row whose download uid equals the name, without a thumbnail view, so no
     * shared-element transition runs. With rows present and no match, nothing is stored; the name
     * is kept in pendingSearchQuery only when the list is empty.
     */
    public final void openItemByName(@NonNull String name) {
        final DownloadAdapter adapter = listAdapter;
        if (adapter == null)
            return;

        if (adapter.getItemCount() > 0) {
            final int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                final DownloadItem item = (DownloadItem) adapter.getItem(i);
                // The uid is compared null-safely, so a row with no item or no update compares as
                // null against the name.
                if (RuntimeChecks.areEqual(item != null && item.update != null ? item.update.getDownloadUid() : null, name)) {
                    openItem(i, null);
                    return;
                }
            }
            return;
        }
        pendingSearchQuery = name;
    }

    public final void showMediaOverlay(int startIndex, @Nullable View thumbView) {
        // Only rows whose file exists and is an image or video enter the gallery, and startIndex
        // is mapped to its place in that filtered list. For rows [image, audio, video] and
        // startIndex 2, the list is [image, video] and itemVisiblePosition is 1; if startIndex is
        // not a gallery item, the viewer starts at 0.
        final ArrayList<MediaItem> mediaItems = new ArrayList<>();
        int itemVisiblePosition = 0;
        final DownloadAdapter adapter = listAdapter;
        if (adapter != null) {
            final int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                final DownloadItem item = (DownloadItem) adapter.getItem(i);
                if (item != null && item.update.isDownloadFileExist()) {
                    final String downloadFile = item.update.getDownloadFile();
                    final MediaItem mediaItem = DownloadHelper.createMediaInfo(item.update.getDownloadFileUri(), downloadFile);
                    if (mediaItem.type == MediaType.IMAGE || mediaItem.type == MediaType.VIDEO) {
                        mediaItems.add(mediaItem);
                        if (i == startIndex)
                            itemVisiblePosition = mediaItems.size() - 1;
                    }
                }
            }
        }
        // No viewable media at all means no overlay is built.
        if (mediaItems.isEmpty())
            return;

        final DownloadListCallbacks imageLoader = new DownloadListCallbacks(this);
        final DownloadListCallbacks imageListener = new DownloadListCallbacks(this);

        // Prepare media overlay view
        final View overlayView = getLayoutInflater().inflate(R.layout.layout_media_item_overlay, null, false);
        // missingId records the view being looked up, so the labeled block can break out and the
        // exception below names the first required view that is absent.
        int missingId;
        bind:
        {
            missingId = R.id.ibClose;
            final ImageButton ibClose = (ImageButton) com.bumptech.glide.d_2.g(R.id.ibClose, overlayView);
            if (ibClose == null)
                break bind;
            missingId = R.id.ibShare;
            final ImageButton ibShare = (ImageButton) com.bumptech.glide.d_2.g(R.id.ibShare, overlayView);
            if (ibShare == null)
                break bind;
            missingId = R.id.tvTitle;
            final TextView tvTitle = (TextView) com.bumptech.glide.d_2.g(R.id.tvTitle, overlayView);
            if (tvTitle == null)
                break bind;

            final MediaItemOverlayBinding viewBinding = new MediaItemOverlayBinding((ConstraintLayout) overlayView, ibClose, ibShare, tvTitle);
            // The share listener receives the same filtered list the gallery shows.
            viewBinding.shareView.setOnClickListener(new DownloadActionClickListener(2, this, mediaItems));
            viewBinding.closeView.setOnClickListener(new DownloadClickListener(this, 0));
            // The title starts at the item the viewer opens on, which is the mapped position, not
            // the adapter index.
            viewBinding.titleView.setText(mediaItems.get(itemVisiblePosition).title);

            // Configure image viewer
            final GalleryViewerBuilder imageViewer = new GalleryViewerBuilder(new ThemedContext(getContext(), R.style.AppTheme_Alert_FullScreen), mediaItems,
                    imageLoader, imageListener);
            final ConstraintLayout overlayRoot = viewBinding.root;
            final GalleryConfig config = imageViewer.config;
            config.overlayView = overlayRoot;
            // The start position must index the filtered mediaItems list; an adapter index would
            // open the wrong item whenever rows before it were filtered out.
            config.startPosition = itemVisiblePosition;
            config.hideStatusBar = true;
            config.imageChangeListener = new com.applovin.exoplayer2.a.v_2(mediaItems, viewBinding, this, 3);
            config.dismissListener = new DownloadListCallbacks(this);
            // The transition view is taken from the row's ivThumb only when a row view was passed
            // in; when it is absent the viewer opens without it.
            if (thumbView != null) {
                final ImageView overlayThumb = (ImageView) thumbView.findViewById(R.id.ivThumb);
                if (overlayThumb != null)
                    imageViewer.config.transitionView = overlayThumb;
            }

            // Show viewer
            try {
                final GalleryViewer currentViewer = imageViewerDialog;
                if (currentViewer != null)
                    currentViewer.dialog.c.d();
                imageViewerDialog = imageViewer.show();
            } catch (Throwable err) {
                MultiLogger.logError();
            }
            // Normal exit; the code after the labeled block runs only when a required view was
            // missing.
            return;
        }
        final String resourceName = overlayView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Turns off ad auto-show before it shows the how-to-use sheet; this method never turns it back
     * on.
     */
    public final void showUsageGuide() {
        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        ((AdProviderRegistry) getAdManager().get()).setAutoShowEnabled(false);

        final SheetView bottomSheet = DownloadHelper.inflateBottomSheet(activity);
        bottomSheet.setTitleFromResource(R.string.title_how_to_use, false);
        bottomSheet.edgeToEdge = false;
        bottomSheet.expandOnShow = false;

        bottomSheet.addTextFromResource(R.string.message_how_to_use, false, null, null, null, null);
        bottomSheet.addImage(R.drawable.usage_demo, ImageView.ScaleType.FIT_START);
        bottomSheet.addSpace(16.0F);
        // Single confirmation button, with a 16-unit space on each side.
        bottomSheet.addButtonFromResource(R.string.btn_got_it, null, true, 1, null);
        bottomSheet.addSpace(16.0F);

        bottomSheet.show(null);
    }

    /**
     * Replaces any running input task with a fresh one from the activity's component and shows the
     * download dialog for the url; LastCancelledUrlSaver receives both this fragment and the url.
     */
    public final void playUrl(@Nullable String url) {
        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        final GalleryViewer currentViewer = imageViewerDialog;
        if (currentViewer != null)
            currentViewer.dialog.c.d();

        final DownloadInputFragment previousTask = currentTask;
        if (previousTask != null)
            previousTask.release();

        final AppComponent component = Checks.getComponent(activity);
        // Without a component, currentTask becomes null and no dialog is shown.
        final DownloadInputFragment task = component != null ? component.buildBaseComponent() : null;
        currentTask = task;

        if (task != null)
            task.showDownloadDialog(activity, url, new LastCancelledUrlSaver(this, url));
    }

    /**
     * Chooses where a repost goes. With a non-empty site that is preferred, the browser opens at
     * once. Otherwise the configured app packages, then the lite packages, are tried. If none
     * launches, the code falls back to the site in the browser, or shows an error toast when there
     * is no site.
     */
    public final void openRepostApp(@NonNull ContentSelector selector) {
        final Context activity = getActivity();
        if (activity == null)
            return;

        if (selector.getRepostSite() == null || selector.getRepostSite().isEmpty() || !selector.getRepostSitePrefer()) {
            // Open app
            Intent intent = null;
            // Find receiver app
            for (String packageName : kotlin.text.q_2.i0(selector.getRepostAppPkg() != null ? selector.getRepostAppPkg() : "com.imgur.mobile",
                    new String[]{","}, false, 6))
                if ((intent = activity.getPackageManager().getLaunchIntentForPackage(packageName)) != null)
                    break;
            // Find lite version of the receiver app
            if (intent == null && selector.getRepostAppPkgLite() != null && !selector.getRepostAppPkgLite().isEmpty())
                for (String packageName : kotlin.text.q_2.i0(selector.getRepostAppPkgLite() != null ? selector.getRepostAppPkgLite() : "",
                        new String[]{","}, false, 6))
                    if ((intent = activity.getPackageManager().getLaunchIntentForPackage(packageName)) != null)
                        break;

            if (intent != null) {
                // NEW_TASK is needed because a context starts the activity; CLEAR_TOP and
                // REORDER_TO_FRONT bring an existing instance of the app forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                try {
                    activity.startActivity(intent);
                    // Returns only when the launch succeeds; a thrown error is logged and control
                    // falls through to the site fallback.
                    return;
                } catch (Throwable err) {
                    MultiLogger.logError();
                }
            }

            // With no site to fall back to, the user gets a toast naming the app, using an empty
            // name when none is configured.
            if (selector.getRepostSite() == null || selector.getRepostSite().isEmpty()) {
                RangeUtils.showToast(activity, activity.getString(R.string.error_repost, selector.getRepostAppName() != null ? selector.getRepostAppName() : ""));
                return;
            }
        }

        openBrowser(selector.getRepostSite());
    }

    /**
     * Opens the url through a browser selector intent; any failure, including an unparseable url
     * or no matching activity, is only logged at debug level.
     */
    public final void openBrowser(@NonNull String previewUrl) {
        try {
            final Uri uri = Uri.parse(previewUrl);
            final Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            final Context activity = getActivity();
            if (activity != null)
                activity.startActivity(intent);
        } catch (Throwable err) {
            MultiLogger.logDebug(new Object[]{err});
        }
    }

    /**
     * Registers the storage helper on the hosting activity, which must implement SafManagerHost.
     * If the file is already writable the rename dialog opens at once; otherwise permission is
     * requested and WritePermissionResultAction carries the file and item so the flow can continue
     * afterwards.
     */
    public final void requestStoragePermission(@NonNull DownloadItem item) {
        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) return;

        final SafManager safManager = StorageHelperHolder.INSTANCE.getStorageHelper(activity);
        ((SafManagerHost) activity).setSafManager(safManager);

        final String downloadFile = item.update.getDownloadFile();

        final SafManagerDelegate delegate = (SafManagerDelegate) safManager;
        if (delegate.canWrite(activity, downloadFile)) {
            showRenameDialog(item);
        } else {
            ((InterstitialController) ((AdProviderRegistry) getAdManager().get()).getOpenAppProvider().get()).skipNextShow = true;

            delegate.initWithPermissionRequest(activity, downloadFile, null, null, new WritePermissionResultAction(safManager, activity, downloadFile, this, item));
        }
    }

    /**
     * Shares one download. The target comes from the selector matched to the download's url, the
     * file uri from the storage helper or FileUris, and the mime type from the download or the
     * file extension.
     */
    public final void shareItem(@NonNull DownloadItem item) {
        if (!isItemAvailable(item))
            return;

        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        // Find target app
        final AppConfig config = AppNameLoader.appConfig;
        final String originalUrl = item.update.getDownloadOriginalUrl();
        // The original url is preferred for matching a selector, and the download url is used when
        // there is none.
        final ContentSelector selector = AppUtils.findSelectorForUrl(activity, config, originalUrl == null ? item.update.getDownloadUrl() : originalUrl);
        final String intentAction = selector != null && selector.getRepostIntent() != null ? selector.getRepostIntent() : "";
        final String appName = selector != null && selector.getRepostAppName() != null ? selector.getRepostAppName() : "";

        // Resolve a shareable uri for the download file
        final SafManager safManager = StorageHelperHolder.INSTANCE.getStorageHelper(activity);
        final File downloadFile = new File(item.update.getDownloadFile());
        final SafManagerDelegate delegate = (SafManagerDelegate) safManager;
        Uri fileUri;
        // With folder access granted by the storage helper, the uri is resolved from the absolute
        // path through the helper; otherwise FileUris builds one for the file.
        if (delegate.requestFolderAccess(activity, downloadFile)) {
            final String path = downloadFile.getAbsolutePath();
            fileUri = delegate.getUriForPath(activity, path, true);
        } else {
            fileUri = FileUris.getUriForFile(activity, downloadFile);
        }

        // Determine file mime type
        String mimeType = item.update.getDownloadMimeType();
        // Falls back to the extension lookup when the download has no stored mime type; this
        // lookup can also return null.
        if (mimeType == null)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(kotlin.collections.j_2.k0(downloadFile));

        // Invoke intent
        if (fileUri == null)
            RangeUtils.showToastResource(activity, R.string.error_file_not_found, 0);
        else try {
            // A non-empty repost action sends an explicit intent built by ImageLoader; otherwise
            // an ACTION_SEND share aimed at the selector's package is used.
            if (intentAction.length() > 0) {
                // Explicit
                activity.startActivity(ImageLoader.createRepostIntent(activity, fileUri, intentAction, mimeType));
            } else {
                // Implicit
                ImageLoader.shareFile(activity, fileUri.toString(), Intent.ACTION_SEND, selector != null ? selector.getRepostAppPkg() : null, mimeType, activity.getString(R.string.error_repost, appName));
            }
        } catch (Throwable err) {
            // If starting the intent throws, the share is retried with intentAction as the action,
            // which is an empty string when the implicit path was the one that failed.
            ImageLoader.shareFile(activity, fileUri.toString(), intentAction, selector != null ? selector.getRepostAppPkg() : null, mimeType, activity.getString(R.string.error_repost, appName));
        }
    }

    /**
     * True only when the DownloadHelper source check is false, ads are enabled in the ad settings,
     * the rwdBis config value is non-empty and at least one rewarded ad source is configured.
     */
    public final boolean canShowRewardedAd() {
        final boolean isImgurSource = DownloadHelper.isImgurSource();
        boolean canShow = false;
        if (!isImgurSource && ((AdProviderRegistry) getAdManager().get()).getAdSettings().get().isEnabled()) {
            final String rwdBis = AppNameLoader.appConfig.getRwdBis();
            if (rwdBis != null && rwdBis.length() != 0
                    && !AppNameLoader.appConfig.getRewardedAdSources().isEmpty()) {
                canShow = true;
            }
        }
        return canShow;
    }

    public final void toggleSelection(int position) {
        final ArrayList<Integer> selection = selectedIds;
        if (selection.contains(position)) {
            // Removes by value through Integer.valueOf; passing the int directly would call
            // remove(int index) and drop whatever sits at that index.
            selection.remove(Integer.valueOf(position));
        } else {
            selection.add(Integer.valueOf(position));
        }
        final ActionMode mode = actionMode;
        if (mode != null)
            mode.setTitle(getString(R.string.title_action_mode_selection, Integer.valueOf(selection.size())));
        final RecyclerView.Adapter adapter = listAdapter;
        // Only the toggled row is rebound, so its selected look follows the list.
        if (adapter != null)
            adapter.notifyItemChanged(position);
    }

    /**
     * Starts the activity's action mode with the shared callback, switches off the adapter's ad
     * controller, and rebinds every row so they all show selection mode.
     */
    public final void startSelectionMode() {
        final Activity activity = getActivity();
        if (activity != null)
            activity.startActionMode(actionModeCallback);

        final DownloadListAdapter adapter = listAdapter;
        final AdController adPlacer = adapter != null ? adapter.adController : null;
        if (adPlacer != null)
            adPlacer.enabled = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public final void updateStatusColor() {
        final Context context = getContext();
        if (context == null)
            return;

        // The filter icon is accent colored only with no status filter (UNKNOWN) and no file type
        // filter (-1); any active filter turns it yellow.
        final int color = ColorCompat.getColor(context,
                getViewModel().getFilterByStatus() == DownloadStatus.UNKNOWN && getViewModel().getFilterByFileType() == -1
                        ? R.color.colorToolbarAccent : R.color.colorYellow);
        final Menu menu = getBinding().toolbar.getMenu();
        final MenuItem filterItem = menu != null ? menu.findItem(R.id.action_filter) : null;
        final Drawable icon = filterItem != null ? filterItem.getIcon() : null;
        if (icon != null)
            icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public final void checkFreeSpace() {
        // Skipped while the fragment is leaving, detached, without an activity or after state is
        // saved.
        if (isRemoving() || isDetached() || getActivity() == null || isStateSaved())
            return;

        final Context context = getContext();
        final Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null)
            return;

        final String downloadFolder = getViewModel().getPreferences().getString(getString(R.string.pref_key_download_location), null);
        // No configured download location means no free-space check and no label update.
        if (downloadFolder != null && downloadFolder.length() != 0) {
            try {
                // The storage helper is taken from the application context so the check does not
                // hold the fragment's context.
                final long availableBytes = ((SafManagerDelegate) StorageHelperHolder.INSTANCE.getStorageHelper(appContext))
                        .getFreeSpace(downloadFolder);
                updateFreeSpaceLabel(availableBytes);

                // We expect the free space to be valid. If it's 0 or less, something is wrong.
                if (availableBytes <= 0L) {
                    final Provider reportProvider = errorReport;
                    if (reportProvider == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("errorReport");
                        throw null;
                    }
                    final CrashReporter crashReporter = (CrashReporter) reportProvider.get();
                    final IOException err = new IOException("Cannot get free space " + downloadFolder);
                    crashReporter.reportException(err);
                }
            } catch (Throwable err) {
                // Any failure reading free space is wrapped with the folder in an IOException,
                // reported and logged; the label is left as it was.
                final Provider reportProvider = errorReport;
                if (reportProvider == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("errorReport");
                    throw null;
                }
                final CrashReporter crashReporter = (CrashReporter) reportProvider.get();
                final IOException exception = new IOException("Cannot get free space " + downloadFolder, err);
                crashReporter.reportException(exception);
                MultiLogger.logError();
            }
        }
    }

    public final void updateFreeSpaceLabel(long availableBytes) {
        final Context context = getContext();
        if (context == null)
            return;

        // The low-space threshold defaults to 100 MiB (104,857,600 bytes). With 50 MiB free the
        // text turns to the error color and the warning view shows; with 200 MiB it uses the valid
        // color and the warning is hidden.
        final long lowSpaceWarning = ((SharedPreferences) getPreferences2().get()).getLong(context.getString(R.string.pref_key_low_space_warning), 100 * 1024 * 1024);
        final boolean isLowSpace = availableBytes < lowSpaceWarning;

        // Update free space UI
        getBinding().tvFreeSpace.setText(getString(R.string.message_free_space_right, FileUtils.formatFileSize(availableBytes)));
        getBinding().tvFreeSpace.setTextColor(ColorCompat.getColor(requireContext(), isLowSpace ? R.color.text_error : R.color.text_valid));

        // Update warning view
        final View lowSpaceView = getBinding().tvLowSpace;
        lowSpaceView.setVisibility(isLowSpace ? View.VISIBLE : View.GONE);

        // Update download location
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        final DownloadLocationCoroutine locationCoroutine = new DownloadLocationCoroutine(this);
        scope.launchWhenStarted(locationCoroutine);
    }

    public final void updateSortIcon() {
        final Context context = getContext();
        if (context == null) return;

        // The sort icon stays accent colored only for the default of MODIFIED in DESC order; any
        // other field or direction makes it yellow.
        final int color = ColorCompat.getColor(context,
                getViewModel().getSortBy() != SortField.MODIFIED || getViewModel().getOrderBy() != SortDirection.DESC
                        ? R.color.colorYellow : R.color.colorToolbarAccent);

        final Menu menu = getBinding().toolbar.getMenu();
        final MenuItem sortItem = menu != null ? menu.findItem(R.id.action_sort) : null;
        final Drawable icon = sortItem != null ? sortItem.getIcon() : null;
        if (icon != null) {
            icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public final void updateSummary() {
        // Skipped once state is saved or the fragment is leaving, and also when there is no
        // adapter yet.
        if (isStateSaved() || isRemoving() || isDetached()) {
            return;
        }

        final DownloadAdapter adapter = listAdapter;
        if (adapter == null) {
            return;
        }

        // The line shows the total, completed, downloading, paused and failed counts plus
        // downloaded over total bytes, all from the view model's summary.
        final String format = getString(
            R.string.message_download_summary,
            Integer.valueOf(getViewModel().getSummary().getTotalCount()),
            Integer.valueOf(getViewModel().getSummary().getCompletedCount()),
            Integer.valueOf(getViewModel().getSummary().getDownloadingCount()),
            Integer.valueOf(getViewModel().getSummary().getPausedCount()),
            Integer.valueOf(getViewModel().getSummary().getFailedCount()),
            FileUtils.formatProgress(
                getViewModel().getSummary().getDownloadedBytes(),
                getViewModel().getSummary().getTotalBytes()
            )
        );
        getBinding().tvSummary.setText(format);

        // Load-more ends when either the unfiltered list or the adapter already holds every
        // download. With total 50, both at 20 give false; the original list at 50 gives true.
        getViewModel().getLoadMoreEnd().setValue(
            (getViewModel().getOriginalList().size() >= getViewModel().getSummary().getTotalCount()) ||
            (adapter.getItemCount() >= getViewModel().getSummary().getTotalCount())
        );
    }

    /**
     * Requires both the existence flag and a non-empty path. A false result has a side effect: it
     * posts the "file not found" message to the view model.
     */
    public final boolean isItemAvailable(DownloadItem item) {
        if (item.update.isDownloadFileExist() && !item.update.getDownloadFile().isEmpty()) {
            return true;
        }
        getViewModel().getMessage().setValue(getString(R.string.error_file_not_found_message));
        return false;
    }

    /**
     * Looks up every required view in turn inside a labeled block. appBar, headerView, inputView
     * and ivInput are only checked to exist and are not kept, and the first missing one ends in a
     * NullPointerException naming its resource.
     */
    @Override
    public final View createContentView() {
        final View view = getLayoutInflater().inflate(R.layout.fragment_downloads, null, false);
        int missingId;
        bind:
        {
            missingId = R.id.appBar;
            if (com.bumptech.glide.d_2.g(R.id.appBar, view) == null)
                break bind;
            missingId = R.id.btnDownload;
            final Button btnDownload = (Button) com.bumptech.glide.d_2.g(R.id.btnDownload, view);
            if (btnDownload == null)
                break bind;
            missingId = R.id.etInput;
            final EditText etInput = (EditText) com.bumptech.glide.d_2.g(R.id.etInput, view);
            if (etInput == null)
                break bind;
            missingId = R.id.fab;
            final FloatingActionButton fab = (FloatingActionButton) com.bumptech.glide.d_2.g(R.id.fab, view);
            if (fab == null)
                break bind;
            missingId = R.id.headerView;
            if (com.bumptech.glide.d_2.g(R.id.headerView, view) == null)
                break bind;
            missingId = R.id.inc_empty_list;
            final View emptyListView = com.bumptech.glide.d_2.g(R.id.inc_empty_list, view);
            if (emptyListView == null)
                break bind;
            // The included empty-list layout gets its own binding, which is kept inside the
            // fragment binding.
            final EmptyListBinding incEmptyList = EmptyListBinding.bind(emptyListView);
            missingId = R.id.inputView;
            if (com.bumptech.glide.d_2.g(R.id.inputView, view) == null)
                break bind;
            missingId = R.id.ivInput;
            if (com.bumptech.glide.d_2.g(R.id.ivInput, view) == null)
                break bind;
            missingId = R.id.listView;
            final RecyclerView listView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.listView, view);
            if (listView == null)
                break bind;
            missingId = R.id.lottieGiftBox;
            final LottieAnimationView lottieGiftBox = (LottieAnimationView) com.bumptech.glide.d_2.g(R.id.lottieGiftBox, view);
            if (lottieGiftBox == null)
                break bind;
            missingId = R.id.refreshControl;
            final RefreshLayout refreshControl = (RefreshLayout) com.bumptech.glide.d_2.g(R.id.refreshControl, view);
            if (refreshControl == null)
                break bind;
            missingId = R.id.targetAppsView;
            final LinearLayout targetAppsView = (LinearLayout) com.bumptech.glide.d_2.g(R.id.targetAppsView, view);
            if (targetAppsView == null)
                break bind;
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) com.bumptech.glide.d_2.g(R.id.toolbar, view);
            if (toolbar == null)
                break bind;
            missingId = R.id.tvAd;
            final TextView tvAd = (TextView) com.bumptech.glide.d_2.g(R.id.tvAd, view);
            if (tvAd == null)
                break bind;
            missingId = R.id.tvFreeSpace;
            final TextView tvFreeSpace = (TextView) com.bumptech.glide.d_2.g(R.id.tvFreeSpace, view);
            if (tvFreeSpace == null)
                break bind;
            missingId = R.id.tvLocation;
            final TextView tvLocation = (TextView) com.bumptech.glide.d_2.g(R.id.tvLocation, view);
            if (tvLocation == null)
                break bind;
            missingId = R.id.tvLowSpace;
            final TextView tvLowSpace = (TextView) com.bumptech.glide.d_2.g(R.id.tvLowSpace, view);
            if (tvLowSpace == null)
                break bind;
            missingId = R.id.tvSummary;
            final TextView tvSummary = (TextView) com.bumptech.glide.d_2.g(R.id.tvSummary, view);
            if (tvSummary == null)
                break bind;
            missingId = R.id.tvUsage;
            final TextView tvUsage = (TextView) com.bumptech.glide.d_2.g(R.id.tvUsage, view);
            if (tvUsage == null)
                break bind;
            missingId = R.id.tvUsageClick;
            final TextView tvUsageClick = (TextView) com.bumptech.glide.d_2.g(R.id.tvUsageClick, view);
            if (tvUsageClick == null)
                break bind;
            missingId = R.id.usageView;
            final LinearLayout usageView = (LinearLayout) com.bumptech.glide.d_2.g(R.id.usageView, view);
            if (usageView == null)
                break bind;

            // The root is cast to CoordinatorLayout, so the layout's root must be one.
            binding = new FragmentDownloadsBinding((CoordinatorLayout) view, btnDownload, etInput, fab, incEmptyList,
                    listView, lottieGiftBox, refreshControl, targetAppsView, toolbar, tvAd, tvFreeSpace, tvLocation,
                    tvLowSpace, tvSummary, tvUsage, tvUsageClick, usageView);
            return getBinding().root;
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Intentionally empty; views are set up in initState.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * Playback follows the fragment's visibility: hiding pauses it and showing resumes it.
     */
    @Override
    public final void onHide() {
        mediaPlayerHelper.onPause();
    }

    @Override
    public final void onShow() {
        mediaPlayerHelper.onResume();
    }

    @Override
    public final void setupListeners() {
    }

    /**
     * The result registration sits in onCreate because AndroidX allows registerForActivityResult
     * only before the fragment is started; the returned launcher is not kept.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerForActivityResult(new ResultContract(0), new DownloadListCallbacks(this));
    }

    /**
     * Releases what this fragment holds in a fixed order: input task, refresh subscription, player
     * listeners, then the gallery viewer, before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        final DownloadInputFragment task = currentTask;
        if (task != null)
            task.release();
        currentTask = null;

        final Disposable disposable = refreshDisposable;
        if (disposable != null)
            DisposeHelper.dispose(disposable);
        refreshDisposable = null;

        getViewModel().getDownloader();
        mediaPlayerHelper.prune();

        // An error from the viewer is logged so the rest of teardown and super.onDestroy still
        // run, and the field is cleared in either case.
        try {
            final GalleryViewer currentViewer = imageViewerDialog;
            if (currentViewer != null)
                currentViewer.dialog.c.d();
        } catch (Throwable err) {
            MultiLogger.logError();
        }
        imageViewerDialog = null;

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On pause, focus is moved onto the refresh layout.
        getBinding().refreshControl.requestFocus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume posts a task holding this fragment to the main looper, to run after 900 ms.
        new Handler(Looper.getMainLooper())
                .postDelayed(new com.applovin.mediation.nativeAds.adPlacer.a_2(this, 11), 900L);
    }

    /**
     * Builds the adapter first, since most other methods depend on listAdapter, then wires
     * toolbar, FAB, empty state, usage and download buttons, gift box, target-app bar and storage
     * labels, and defers data binding.
     */
    @Override
    public final void initState() {
        final RecyclerView listView = getBinding().listView;
        final DownloadListViewModel model = getViewModel();
        final RefreshLayout refreshControl = getBinding().refreshControl;
        final EmptyMessageView emptyMessageView = getBinding().incEmptyList.messageView;
        final SelectionTracker itemImageLoader = new SelectionTracker(getActivity());
        listAdapter = new DownloadListAdapter(this, listView, model, refreshControl, emptyMessageView, itemImageLoader);

        // Setup Toolbar
        getBinding().toolbar.setNavigationOnClickListener(new DownloadClickListener(this, 9));
        getBinding().toolbar.setOnMenuItemClickListener(new DownloadListCallbacks(this));

        // Setup menu visibility for specific items
        final Menu menu = getBinding().toolbar.getMenu();
        if (menu != null) {
            final MenuItem openTargetApp = menu.findItem(R.id.action_open_target_app);
            // The open-target-app menu item is hidden when the host list holds more than one
            // entry.
            if (openTargetApp != null && kotlin.text.q_2.i0("imgur.com", new String[]{","}, false, 6).size() > 1) {
                openTargetApp.setVisible(false);
            }
        }
        final Menu debugMenu = getBinding().toolbar.getMenu();
        if (debugMenu != null) {
            final MenuItem debugView = debugMenu.findItem(R.id.action_debug_view);
            if (debugView != null) {
                debugView.setVisible(false);
            }
        }

        // Setup FAB
        if (!DownloadHelper.isImgurSource()) {
            getBinding().fab.setOnClickListener(new DownloadClickListener(this, 1));
            getBinding().fab.setVisibility(View.GONE);
        } else {
            getBinding().fab.setVisibility(View.VISIBLE);
            getBinding().fab.setImageResource(R.drawable.ic_target_app);
            getBinding().fab.setOnClickListener(new DownloadClickListener(this, 2));
        }

        // Setup List & Empty State
        (getBinding().incEmptyList.messageView).setMessage(getString(R.string.message_empty_download_list));
        // The refresh indicator is on from the start.
        getBinding().refreshControl.setRefreshing(true);

        // Setup usage and download buttons
        getBinding().tvUsage.setOnClickListener(new DownloadClickListener(this, 3));
        getBinding().tvUsageClick.setOnClickListener(new DownloadClickListener(this, 4));
        getBinding().btnDownload.setOnClickListener(new DownloadClickListener(this, 5));

        // Setup Gift Box
        final boolean canShowReward = canShowRewardedAd();
        final LottieAnimationView giftBox = getBinding().lottieGiftBox;
        giftBox.setVisibility(canShowReward ? View.VISIBLE : View.GONE);
        giftBox.setRepeatCount(3);
        giftBox.setOnClickListener(new DownloadClickListener(this, 6));
        final View tvAd = getBinding().tvAd;
        tvAd.setVisibility(canShowReward ? View.VISIBLE : View.GONE);

        // Setup Open Target App Bar
        final List<String> appHosts = kotlin.text.q_2.i0("imgur.com", new String[]{","}, false, 6);
        // More than two hosts hides the bar. Fewer than two also hides it and shows the usage view
        // unless the source check is true. Exactly two shows one icon button per host and hides
        // the usage view.
        if (appHosts.size() > 2) {
            getBinding().targetAppsView.setVisibility(View.GONE);
        } else if (appHosts.size() < 2) {
            getBinding().targetAppsView.setVisibility(View.GONE);
            getBinding().usageView.setVisibility(DownloadHelper.isImgurSource() ? View.GONE : View.VISIBLE);
        } else {
            getBinding().targetAppsView.setVisibility(View.VISIBLE);
            getBinding().usageView.setVisibility(View.GONE);

            final Context context = requireContext();
            final String includeServices = context.getString(R.string.include_services);
            final TypedValue outValue = new TypedValue();
            // The borderless ripple attribute is resolved once and reused as the background of
            // every button.
            requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            for (final String appHost : appHosts) {
                final ImageButton imageButton = new ImageButton(context);
                getBinding().targetAppsView.addView(imageButton);
                imageButton.setBackgroundResource(outValue.resourceId);
                final int iconResId;
                // Checks run in a fixed order and the first matching service picks the icon; a
                // host matching none gets the generic target-app icon.
                if (AppUtils.isInstagram(appHost, includeServices)) {
                    iconResId = R.drawable.ic_app_instagram;
                } else if (AppUtils.isPinterest(appHost, includeServices)) {
                    iconResId = R.drawable.ic_app_pinterest;
                } else if (AppUtils.isFacebook(appHost, includeServices)) {
                    iconResId = R.drawable.ic_app_facebook;
                } else if (AppUtils.isTiktok(appHost, includeServices)) {
                    iconResId = R.drawable.ic_app_tiktok;
                } else if (AppUtils.isTwitter(appHost, includeServices)) {
                    iconResId = R.drawable.ic_twitter;
                } else if (AppUtils.isTwitch(appHost, includeServices)) {
                    iconResId = R.drawable.ic_twitch_tv;
                } else {
                    iconResId = R.drawable.ic_target_app;
                }
                imageButton.setImageResource(iconResId);

                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Checks.dp(40), Checks.dp(40));
                layoutParams.setMarginStart(Checks.dp(10));
                imageButton.setLayoutParams(layoutParams);
                // Each button passes its own host to the action listener.
                imageButton.setOnClickListener(new DownloadActionClickListener(3, this, appHost));
            }
        }
        // Data binding is posted through BindDataReference to run 100 ms later instead of inside
        // initState.
        ListFactory.postDelayed(100L, new BindDataReference(this));

        // Setup storage info click
        for (final Object textView : ListFactory.listOf(new TextView[]{getBinding().tvFreeSpace, getBinding().tvLocation})) {
            ((TextView) textView).setOnClickListener(new DownloadClickListener(this, 7));
        }

        // Setup low space warning
        getBinding().tvLowSpace.setOnClickListener(new DownloadClickListener(this, 8));
    }

    // Data related methods

    public final void addDownloadItem(@NonNull DownloadItem item) {
        // Duplicates are checked by download id against the unfiltered list, not the adapter, so
        // an item hidden by a filter still counts as present.
        boolean isExist = false;
        for (Object entry : (Iterable<?>) getViewModel().getOriginalList()) {
            if (((DownloadItem) entry).update.getDownloadId() == item.update.getDownloadId()) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            // New items go to the front of the list; refreshList re-applies filter and sort, so an
            // item that fails the current filter is stored but not shown.
            getViewModel().getOriginalList().add(0, item);
            refreshList();
        }
    }

    public final void showRenameDialog(@NonNull DownloadItem item) {
        final String filePath = item.update.getDownloadFile();
        final File file = new File(filePath);
        final String origFileName = file.getName();
        // The original name and extension go to RenameDownloadAction, and the dialog is prefilled
        // with the current name.
        final String ext = kotlin.collections.j_2.k0(file);
        AppUtils.showInputDialog(getContext(), R.string.dialog_title_rename_file, R.string.dialog_message_rename_file,
                R.string.dialog_hint_rename_file, 1, origFileName, new RenameDownloadAction(ext, origFileName, file, this, item));
    }

    /**
     * Starts a tick every second after a one-second delay, maps each tick through
     * DownloadFunction, delivers results on the main thread to DownloadProgressConsumer, and then
     * enqueues download work on the downloader's context.
     */
    public final void startAutoRefresh() {
        final Context context = getContext();
        final Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null)
            return;

        final TimeUnit unit = TimeUnit.SECONDS;
        final Scheduler computation = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // Both Math.max calls give 1, so the first tick comes after 1 second and later ticks every
        // 1 second on the computation scheduler.
        final ObservableInterval interval = new ObservableInterval(
                Math.max(0L, 1L), Math.max(0L, 1L), unit, computation);
        final DownloadFunction downloadFunction = new DownloadFunction(0, this, appContext);
        final ObservableMap mapped = new ObservableMap(
                interval, downloadFunction);
        final Scheduler io = Schedulers.io();
        Objects.requireNonNull(io, "scheduler is null");
        // subscribeOn(io) moves only the subscription; the interval still emits, and
        // DownloadFunction still runs, on the computation scheduler it was given.
        final ObservableSubscribeOn subscribed = new ObservableSubscribeOn(
                mapped, io);
        final Scheduler mainThread = AndroidSchedulers.mainThread();
        // The observeOn buffer uses RxJava's default buffer size, which must be positive.
        final int bufferSize = Flowable.bufferSize();
        Checks.verifyPositive(bufferSize, "bufferSize");
        refreshDisposable = new ObservableObserveOn(subscribed, mainThread, false, bufferSize)
                .subscribe(new DownloadProgressConsumer(this));

        DownloadHelper.enqueueDownloadWork(((DownloadCommandProcessor) getViewModel().getDownloader()).context);
    }

    public final void showActionSheet(@NonNull ArrayList<Integer> selection, @StringRes @Nullable Integer titleRes, @StringRes @Nullable Integer messageRes, @StringRes @Nullable Integer buttonRes, ConfigLoadedEvent configLoadedEvent) {
        // An empty selection only shows a toast. A sheet is shown only when titleRes is given;
        // without one the command runs at once.
        if (selection.isEmpty()) {
            final androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null)
                RangeUtils.showToastResource(activity, R.string.message_empty_selection, 0);
            return;
        }
        if (titleRes == null) {
            // The command is invoked directly with the root view standing in for a clicked view.
            new CommandClickAction(this, configLoadedEvent).invoke(getBinding().getRoot());
            return;
        }

        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null && titleRes != null) {
            // The sheet's only button runs the same CommandClickAction that the no-title path
            // invokes directly.
            final SheetView bottomSheet = DownloadHelper.inflateBottomSheet(activity);
            bottomSheet.setTitleFromResource(titleRes, false);
            bottomSheet.addButtonFromResource(messageRes, buttonRes, false, null, new CommandClickAction(this, configLoadedEvent));
            bottomSheet.addSpace(16.0F);

            bottomSheet.show(null);
        }
    }

    /**
     * Re-filters the view model's data and then recolors the filter and sort icons, so they match
     * the current filter and sort settings.
     */
    public final void refreshList() {
        getViewModel().filterDownloads();
        updateStatusColor();
        updateSortIcon();
    }

    public final Provider getAdManager() {
        // Same guard as the other provider getters: reading it before injection throws.
        final Provider provider = adManager;
        if (provider == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("adManager");
            throw null;
        }
        return provider;
    }

    @NonNull
    public final FragmentDownloadsBinding getBinding() {
        // Null before createContentView, and reading it then throws.
        final FragmentDownloadsBinding current = binding;
        if (current == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }
}
