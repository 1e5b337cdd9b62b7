/*
 * Packs two object references, an int and a kind code into one callback that can serve as a
 * listener event, a guarded block or a popup-menu click handler. invoke picks its behaviour from
 * kind, execute reschedules an upload task, and onMenuItemClick carries out the actions of a
 * download list's item menu. The constructor that was used decides kind and what first, second and
 * position hold. Each entry point casts those fields to the types its matching constructor stored,
 * so an instance is meant for one purpose only.
 */
package com.applovin.exoplayer2.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import clipboard.ClipboardUtils;

import com.applovin.exoplayer2.ab_2;
import com.code.app.downloader.hls.DownloadActions;
import com.code.app.view.download.DownloadInfoSheetShower;
import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.download.ShowResyncSuccessAction;
import com.google.android.exoplayer2.Player;
import com.google.android.play.core.assetpacks.q0_2;
import com.videodownloader.imgurvideodownloader.R;

import dialogs.ListFactory;

import util.ListenerEvent;

import app.download.helpers.ImageLoader;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.b0_2;

import kotlin.Unit;

import player.StateListener;

import scheduling.Uploader;

import sync.GuardedBlock;

import transport.TaskContext;

import app.reflect2.RangeUtils;

public final class k_2
implements com.applovin.exoplayer2.l.p_2.a_2,
PopupMenu.OnMenuItemClickListener,
GuardedBlock,
ListenerEvent {
    /**
     * Selects the branch in invoke: 0 and 3 have their own cases, and every other value falls to
     * the StateListener default.
     */
    public final int kind;
    /**
     * Untyped payload whose real type depends on purpose: the old PositionInfo for kind 3, the
     * DownloadListFragment for menu clicks, or the Uploader for execute.
     */
    public final Object first;
    /**
     * Reused per purpose: the discontinuity reason for kind 3, the list position for the info
     * sheet, and the last attempt number for execute.
     */
    public final int position;
    /**
     * Second untyped payload: the new PositionInfo for kind 3, the DownloadItem for menu clicks,
     * or the TaskContext for execute.
     */
    public final Object second;

    /**
     * Schedules the task in second again through the Uploader in first, one attempt later than
     * position; with position 2 the scheduler gets attempt 3 and false. Returns null because the
     * block yields no value.
     */
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        TaskContext context = (TaskContext) this.second;
        int attempt = this.position + 1;
        uploader.scheduler.schedule(context, attempt, false);
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 3 and 0 have dedicated cases; every other kind, including the 1 set by the menu
        // constructor, notifies a StateListener.
        switch (this.kind) {
            default: {
                ((StateListener) listener).onChanged();
                return;
            }
            case 3: {
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.first;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.second;
                Player.Listener playerListener = (Player.Listener) listener;
                int reason = this.position;
                // Both onPositionDiscontinuity overloads are called, the single-argument one
                // first, so a listener that overrides only one of them still receives the event.
                playerListener.onPositionDiscontinuity(reason);
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                return;
            }
            case 0: {
                // Forwards the stored entry, the ab_2 value and position, together with the
                // listener, to a_2.e0.
                a_2.e0((b_2.a_2) this.first, (ab_2) this.second, this.position, (b_2) listener);
                return;
            }
        }
    }

    /**
     * Handles one click in a download item's popup menu by matching the item id against menu
     * resources; an unmatched id does nothing. Every path returns true, marking the click as
     * consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DownloadListFragment fragment = (DownloadListFragment) this.first;
        DownloadItem download = (DownloadItem) this.second;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(download, "$download");
        int itemId = item.getItemId();
        // manager and result start null; the copy branches set both only when the context yields a
        // ClipboardManager, and the wallpaper branch uses result to record that a uri was found.
        ClipboardManager manager = null;
        Object result = null;
        if (itemId == R.id.action_info) {
            // Opens the info sheet by handing a DownloadInfoSheetShower built from the fragment
            // and position to b0_2.u, along with q0_2.u(fragment).
            b0_2.u(q0_2.u(fragment), null, 0, new DownloadInfoSheetShower(fragment, this.position), 3);
        } else if (itemId == R.id.action_open_with) {
            // Open, share and wallpaper act only when isItemAvailable accepts the download and the
            // fragment still has an activity.
            if (fragment.isItemAvailable(download)) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Uri uri = download.update.getFileUri();
                    String path;
                    // Fall back to the file path when no content uri is available
                    if (uri == null || (path = uri.toString()) == null) {
                        path = download.update.getFilePath();
                    }
                    // Throws if there is neither a uri nor a file path, so openFile never receives
                    // null.
                    Intrinsics.checkNotNull(path);
                    ImageLoader.openFile(activity, path);
                }
            }
        } else if (itemId == R.id.action_share) {
            if (fragment.isItemAvailable(download)) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Uri uri = download.update.getFileUri();
                    String path;
                    // Same uri-then-path fallback as the open action; the update's mime type is
                    // the only extra detail passed to shareFile.
                    if (uri == null || (path = uri.toString()) == null) {
                        path = download.update.getFilePath();
                    }
                    Intrinsics.checkNotNull(path);
                    ImageLoader.shareFile(activity, path, null, null, download.update.getMimeType(), null);
                }
            }
        } else if (itemId == R.id.action_rename) {
            // The rename item hands the download to requestStoragePermission instead of renaming
            // here.
            fragment.requestStoragePermission(download);
        } else if (itemId == R.id.action_repost) {
            fragment.shareItem(download);
        } else if (itemId == R.id.action_set_wallpaper) {
            if (fragment.isItemAvailable(download)) {
                Context activity = fragment.getActivity();
                if (activity != null) {
                    String message = fragment.getString(R.string.message_setting_wallpaper);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DownloadActions cancelAction = DownloadActions.actionFive;
                    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                    Intrinsics.checkNotNullParameter(scaleType, "scaleType");
                    String cancelText = activity.getString(R.string.btn_cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                    // The loading dialog, whose cancel button carries actionFive, is shown before
                    // the uri is checked.
                    ListFactory.showLoadingDialog(activity, R.raw.defaultloading, scaleType, message, false, cancelText, false, cancelAction);
                    Uri uri = download.update.getFileUri();
                    if (uri != null) {
                        fragment.getViewModel().setWallpaper(uri);
                        result = Unit.INSTANCE;
                    }
                    // result stays null when the update has no file uri; in that case only an
                    // error toast is shown and no wallpaper request is made.
                    if (result == null) {
                        RangeUtils.showToast(activity, R.string.error_open_file, 0);
                    }
                }
            }
        } else if (itemId == R.id.action_copy_caption) {
            Context context = fragment.getContext();
            Object systemService;
            if (context != null) {
                // A null context, as when the fragment is detached, leaves systemService null,
                // which fails the instanceof test and skips the copy.
                systemService = context.getSystemService("clipboard");
            } else {
                systemService = null;
            }
            if (systemService instanceof ClipboardManager) {
                manager = (ClipboardManager) systemService;
                result = manager;
            }
            // The clip is built even when there is no clipboard, but copyToClipboard runs only
            // when result was set.
            ClipData data = ClipData.newPlainText("", download.update.getTitle());
            if (result != null) {
                Intrinsics.checkNotNull(data);
                ClipboardUtils.copyToClipboard(manager, data, fragment.getContext(), R.string.message_caption_copied);
            }
        } else if (itemId == R.id.action_copy_meta) {
            LinkedList<String> tags = new LinkedList<>();
            // A tag is '#' followed by non-whitespace, so punctuation stays attached: the caption
            // "fun #cat #dog!" yields "#cat" and "#dog!". A null caption is matched as empty and
            // yields no tags.
            Pattern pattern = Pattern.compile("#(\\S+)");
            String caption = download.update.getTitle();
            Matcher matcher = pattern.matcher(caption == null ? "" : caption);
            while (matcher.find()) {
                tags.add("#" + matcher.group(1));
            }
            // With no tags, a toast reports that nothing was found and the clipboard is left
            // untouched.
            if (tags.isEmpty()) {
                Context context = fragment.getContext();
                if (context != null) {
                    RangeUtils.showToast(context, R.string.error_no_meta_found, 0);
                }
            } else {
                Context context = fragment.getContext();
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService("clipboard");
                } else {
                    systemService = null;
                }
                if (systemService instanceof ClipboardManager) {
                    manager = (ClipboardManager) systemService;
                    result = manager;
                }
                ClipData data = ClipData.newPlainText("",
                        kotlin.collections.n_2.e0(tags, " ", null, null, androidx.datastore.preferences.a_2.u, 30));
                if (result != null) {
                    Intrinsics.checkNotNull(data);
                    ClipboardUtils.copyToClipboard(manager, data, fragment.getContext(), R.string.message_meta_copied);
                }
            }
        } else if (itemId == R.id.action_copy_url) {
            // Prefers the download url and falls back to the original url when it is null.
            String url = download.update.getDownloadUrl();
            if (url == null) {
                url = download.update.getOriginalUrl();
            }
            Context context = fragment.getContext();
            Object systemService;
            if (context != null) {
                systemService = context.getSystemService("clipboard");
            } else {
                systemService = null;
            }
            if (systemService instanceof ClipboardManager) {
                manager = (ClipboardManager) systemService;
                result = manager;
            }
            ClipData data = ClipData.newPlainText("", url);
            if (result != null) {
                Intrinsics.checkNotNull(data);
                ClipboardUtils.copyToClipboard(manager, data, fragment.getContext(), R.string.message_download_url_copied);
            }
        } else if (itemId == R.id.action_resync_gallery && fragment.isItemAvailable(download) && fragment.getActivity() != null) {
            // Sends the file path, not the uri, for resync, with a ShowResyncSuccessAction built
            // on the fragment as the callback.
            String path = download.update.getFilePath();
            fragment.getViewModel().resyncToGallery(path, new ShowResyncSuccessAction(fragment));
        }
        return true;
    }

    /**
     * General constructor: the caller chooses kind and the meaning of each field.
     */
    public k_2(Object first, Object second, int position, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    /**
     * Builds a kind 3 event whose invoke sends both positions and the reason to a Player.Listener.
     */
    public k_2(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 3;
        this.position = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    /**
     * Builds the kind 1 popup-menu handler for one download at a list position; position comes
     * before the item here, unlike in the general constructor.
     */
    public k_2(DownloadListFragment downloadListFragment, int position, DownloadItem downloadItem) {
        this.kind = 1;
        this.first = downloadListFragment;
        this.position = position;
        this.second = downloadItem;
    }
}
