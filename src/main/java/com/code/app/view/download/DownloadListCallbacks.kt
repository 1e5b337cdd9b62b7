/*
 * Routes user interactions on the download list screen back into its fragment.
 * DownloadListCallbacks holds a single DownloadListFragment and implements the listeners for row
 * taps, taps on a row's child buttons, toolbar menu picks, creating media-viewer pages, closing
 * the viewer and an activity result. Each handler reads state through the fragment (actionMode,
 * listAdapter, viewModel, binding) and then does one of three things. It calls a fragment method,
 * builds a bottom sheet whose button or pending callback objects carry the follow-up work, or
 * casts viewModel.downloader to DownloadCommandProcessor and dispatches a command with one or more
 * download ids. Row handlers check actionMode first, so selection mode changes what a tap does.
 */
package com.code.app.view.download

import app.download.action.PauseTask
import app.download.action.RemoveDownloads
import app.download.action.RetryTask
import app.download.action.SelectTasks
import app.download.action.SetSelection
import app.download.action.StartTask
import app.ads.setup.AdsConfig as AdManagerImpl
import app.downloadlist.FragmentNavigator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.code.app.downloader.DownloadCommandProcessor
import com.code.app.downloader.model.DownloadStatus
import com.code.app.utils.FileUtils
import com.code.app.view.main.reward.RewardManager
import com.code.app.view.more.MoreTabFragment
import com.quatera.lib.AdProviderRegistry
import com.code.app.view.more.settings.SettingsActivity
import com.code.data.utils.AppNameLoader
import com.code.domain.app.model.ContentSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.videodownloader.imgurvideodownloader.R
import common.displayImage
import common.inflateBottomSheet
import common.isFileTooLarge
import common.isImgurSource
import app.media.viewer.MediaItem
import app.media.viewer.MediaViewHolder
import listadapter.DownloadAdapter as BaseAdapter
import listadapter.OnItemChildClickListener
import listadapter.OnItemClickListener
import messages.showToast
import photoview.PhotoView
import app.util2.AppUtils
import com.code.app.view.download.DownloadItem as DownloadDisplay
import com.code.app.view.download.ShowAlertWithTitleAction as DialogMessageSetup
import com.code.app.view.download.SortDirection as OrderBy
import com.code.app.view.download.SortField as SortBy
import adapter.ViewHolder
import viewer.ViewHolderFactory
import java.io.File
import java.io.FileNotFoundException

/**
 * The only field is the fragment reference, so every call reads fresh state from the fragment and
 * one instance can serve as all of its listeners.
 */
class DownloadListCallbacks(val fragment: DownloadListFragment) :
    ActivityResultCallback<Boolean>,
    OnItemClickListener,
    OnItemChildClickListener,
    Toolbar.OnMenuItemClickListener,
    ViewHolderFactory,
    DialogInterface.OnDismissListener {

    /**
     * Casts item to MediaItem unconditionally, so any other type throws ClassCastException. The
     * image is loaded only while the fragment is attached to an activity.
     */
    fun loadImage(imageView: ImageView, item: Any) {
        val mediaItem = item as MediaItem
        if (fragment.activity != null) {
            displayImage(imageView, mediaItem.url)
        }
    }

    /**
     * In selection mode a tap only toggles that row. Otherwise a completed download whose file
     * exists is opened, a completed one whose file is gone posts a not-found message through the
     * view model, and any other status shows an in-progress toast.
     */
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val ft = fragment
        if (ft.actionMode != null) {
            ft.toggleSelection(position)
        } else {
            // A position with no item, or with an item that is not a DownloadDisplay, gives null
            // and the tap is ignored.
            val it = adapter.getItemOrNull(position) as? DownloadDisplay
            if (it != null) {
                if (it.update.status == DownloadStatus.COMPLETED) {
                    if (it.update.isDownloadFileExist) {
                        ft.openItem(position, view)
                    } else {
                        ft.viewModel.message.setValue(ft.getString(R.string.error_file_not_found_message))
                    }
                } else {
                    ft.activity?.showToast(R.string.error_download_inprogress, 0)
                }
            }
            // Only the non-selection path returns focus to the list here.
            ft.binding.listView.requestFocus()
        }
    }

    /**
     * Dispatches on the tapped child view's id. Most branches look the row up through
     * fragment.listAdapter and skip a missing row. The ibRepost branch instead uses the adapter
     * argument with a non-null cast, so a missing item there throws.
     */
    override fun onItemChildClick(adapter: BaseAdapter, view: View, position: Int) {
        val ft = fragment
        // Child buttons do nothing during selection mode, and this early return also skips the
        // focus request at the end.
        if (ft.actionMode != null) {
            return
        }

        when (view.id) {
            R.id.ibDownload -> {
                val downloadItem = ft.listAdapter?.getItemOrNull(position) as DownloadDisplay?
                if (downloadItem != null) {
                    // The download button's meaning follows the status. Active transfers
                    // (DOWNLOADING, STARTED, CONNECTING) are paused, waiting or stopped ones
                    // (QUEUED, ADDED, PROCESSING, PAUSED) are started, ERROR and CANCELLED are
                    // retried, COMPLETED asks for confirmation first, and other statuses do
                    // nothing.
                    when (downloadItem.update.status) {
                        DownloadStatus.DOWNLOADING, DownloadStatus.STARTED, DownloadStatus.CONNECTING -> {
                            val downloader = ft.viewModel.downloader
                            val id = downloadItem.update.downloadId
                            (downloader as DownloadCommandProcessor).dispatch(PauseTask(id))
                        }

                        DownloadStatus.QUEUED, DownloadStatus.ADDED, DownloadStatus.PROCESSING, DownloadStatus.PAUSED -> {
                            val downloader = ft.viewModel.downloader
                            val id = downloadItem.update.downloadId
                            (downloader as DownloadCommandProcessor).dispatch(StartTask(id))
                        }

                        DownloadStatus.ERROR, DownloadStatus.CANCELLED -> {
                            val downloader = ft.viewModel.downloader
                            val id = downloadItem.update.downloadId
                            (downloader as DownloadCommandProcessor).dispatch(RetryTask(id))
                            // The start message is posted only when isImgurSource is false.
                            if (!isImgurSource) {
                                ft.viewModel.message.setValue(ft.getString(R.string.message_start_downloading))
                            }
                        }

                        DownloadStatus.COMPLETED -> {
                            // Picks the sheet title. A non-empty path whose file no longer exists
                            // gets the file-not-found wording, while an existing file or a null
                            // path gets the plain redownload confirmation without any File check.
                            val resId = if (!TextUtils.isEmpty(downloadItem.update.downloadFile)) {
                                val f = File(downloadItem.update.downloadFile)
                                if (!f.exists()) R.string.message_confirm_redownload_file_not_found else R.string.message_confirm_redownload
                            } else {
                                R.string.message_confirm_redownload
                            }
                            // requireActivity throws if the fragment is detached, whereas the
                            // ibDelete branch checks activity for null and skips.
                            val activity = ft.requireActivity()
                            val sheetView = activity.inflateBottomSheet()
                            sheetView.setTitleFromResource(res = resId)
                            // Nothing is redownloaded until this sheet button runs
                            // RetryDownloadOnClick with this fragment and row.
                            sheetView.addButtonFromResource(
                                R.string.btn_redownload_delete_old,
                                R.drawable.ic_download_black_20dp,
                                action = RetryDownloadOnClick(ft, downloadItem)
                            )
                            sheetView.addSpace(16F)
                            sheetView.show(null)
                        }

                        else -> {
                            // Other states have no download action
                        }
                    }
                }
            }

            // Builds the row's overflow menu from menu_download_item, hides the entries that do
            // not apply, then shows it.
            R.id.ibInfo -> {
                val downloadItem = ft.listAdapter?.getItemOrNull(position) as DownloadDisplay?
                if (downloadItem != null) {
                    val completed = downloadItem.update.status == DownloadStatus.COMPLETED
                    val ctx = ft.context

                    val wrapper = ContextThemeWrapper(ctx, R.style.AppTheme_PopupMenu)
                    val entity = PopupMenu(wrapper, view)
                    entity.menuInflater.inflate(R.menu.menu_download_item, entity.menu)

                    // The original URL is preferred over the final download URL when matching a
                    // selector. Repost, copy caption and copy meta stay visible only if the
                    // matched selector has a non-empty repostIntent.
                    val selector = AppUtils.findSelectorForUrl(
                        ft.requireContext(),
                        AppNameLoader.appConfig,
                        downloadItem.update.downloadOriginalUrl ?: downloadItem.update.downloadUrl
                    )
                    val repostIntent = selector?.repostIntent
                    // A null selector and a null or empty repostIntent both give false.
                    val hasRepost = !repostIntent.isNullOrEmpty()
                    entity.menu.findItem(R.id.action_repost)
                        ?.isVisible = hasRepost
                    entity.menu.findItem(R.id.action_copy_caption)
                        ?.isVisible = hasRepost
                    entity.menu.findItem(R.id.action_copy_meta)
                        ?.isVisible = hasRepost

                    // The MIME type is looked up from the saved file's extension. Each null along
                    // the way becomes empty through orEmpty, which fails the image/ prefix test
                    // and hides Set wallpaper.
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(FileUtils.getUrlExtension(downloadItem.update.downloadFile.orEmpty(), false).orEmpty()).orEmpty()
                    if (!mimeType.startsWith("image/")) {
                        entity.menu.findItem(R.id.action_set_wallpaper)
                            ?.isVisible = false
                    }

                    // For unfinished downloads every file-based entry is hidden, including repost
                    // and wallpaper even if the checks above left them visible. completed is false
                    // inside this block, so each isVisible is set to false.
                    if (!completed) {
                        entity.menu.apply {
                            this.findItem(R.id.action_info)
                                ?.isVisible = completed
                            this.findItem(R.id.action_open_with)
                                ?.isVisible = completed
                            this.findItem(R.id.action_share)
                                ?.isVisible = completed
                            this.findItem(R.id.action_rename)
                                ?.isVisible = completed
                            this.findItem(R.id.action_repost)
                                ?.isVisible = completed
                            this.findItem(R.id.action_set_wallpaper)
                                ?.isVisible = completed
                            this.findItem(R.id.action_resync_gallery)
                                ?.isVisible = completed
                        }
                    }
                    entity.setOnMenuItemClickListener(com.applovin.exoplayer2.a.k_2(ft, position, downloadItem))
                    // With isImgurSource the PopupMenu shows itself. Otherwise MenuPopupHelper
                    // wraps the same MenuBuilder so that setForceShowIcon can draw item icons,
                    // which the plain show call does not request.
                    if (isImgurSource) {
                        entity.show()
                    } else {
                        val popup = MenuPopupHelper(
                            wrapper,
                            entity.menu as MenuBuilder,
                            view,
                            false,
                            R.attr.popupMenuStyle,
                            0
                        )
                        popup.setForceShowIcon(true)
                        popup.show()
                    }
                }
            }

            // Asks for confirmation in a sheet titled with the file path and offering two buttons.
            // Nothing is removed until a button runs its action, and the branch is skipped when
            // the fragment has no activity.
            R.id.ibDelete -> {
                val downloadItem = ft.listAdapter?.getItemOrNull(position) as DownloadDisplay?
                if (downloadItem != null) {
                    val activity = ft.activity
                    if (activity != null) {
                        val sheetView = activity.inflateBottomSheet()
                        sheetView.setTitle(
                            ft.getString(R.string.message_confirm_remove_download, downloadItem.update.downloadFile),
                            false,
                            null,
                            null,
                            null
                        )
                        sheetView.addButtonFromResource(
                            R.string.btn_remove,
                            R.drawable.ic_delete_black_24dp,
                            action = RemoveDownloadOnClick(ft, downloadItem)
                        )
                        sheetView.addButtonFromResource(
                            R.string.btn_remove_delete_file,
                            R.drawable.ic_delete_forever_black_24dp,
                            action = StopDownloadOnClick(ft, downloadItem)
                        )
                        // Under isImgurSource the sheet opens as a dialog with a close button
                        // label. Otherwise it opens as a bottom sheet with trailing space.
                        if (isImgurSource) {
                            val button = activity.getString(R.string.btn_close)
                            sheetView.showInDialog(Pair(button, null))
                        } else {
                            sheetView.addSpace(16F)
                            sheetView.show(null)
                        }
                    }
                }
            }

            R.id.ibRepost -> {
                // The non-null cast throws on a missing row instead of skipping it as the other
                // branches do.
                val downloadItem = adapter.getItemOrNull(position) as DownloadDisplay
                ft.shareItem(downloadItem)
            }

            // Explains a failed download. A file-too-large error, or a FileNotFoundException given
            // directly or as the cause, each open their own titled message. The too-large check
            // runs first, so it wins when both match, and any other error or no error does
            // nothing.
            R.id.tvDescription -> {
                val downloadItem = ft.listAdapter?.getItemOrNull(position) as DownloadDisplay?
                val throwable = downloadItem?.update?.error

                if (throwable != null) {
                    when {
                        isFileTooLarge(throwable) -> {
                            ft.activity?.let { activity ->
                                com.bumptech.glide.e_2.a(
                                    activity,
                                    null,
                                    DialogMessageSetup(
                                        R.string.title_dialog_file_too_large,
                                        R.string.message_file_too_large_resolver
                                    )
                                )
                            }
                        }

                        throwable is FileNotFoundException || throwable.cause is FileNotFoundException -> {
                            ft.activity?.let { activity ->
                                com.bumptech.glide.e_2.a(
                                    activity,
                                    null,
                                    DialogMessageSetup(
                                        R.string.error_file_not_found_message,
                                        R.string.message_resolve_url_expired
                                    )
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Other child views have no click action
            }
        }

        // Runs after every branch except the early selection-mode return.
        ft.binding.listView.requestFocus()
    }

    /**
     * Each viewer page is a list_item_gallery layout with the PhotoView placed in photoContainer
     * beside a StyledPlayerView. The new holder is added to the listeners of the fragment's
     * mediaPlayerHelper.
     */
    override fun createViewHolder(photoView: PhotoView): ViewHolder {
        val visibilityManager = fragment.mediaPlayerHelper
        val view = LayoutInflater.from(photoView.context).inflate(R.layout.list_item_gallery, null)
        // The !! throws if the layout lacks playerView, and the same applies to photoContainer
        // below.
        val playerView = view.findViewById<StyledPlayerView>(R.id.playerView)!!
        // Controls do not appear on their own and hide 3000 ms after they are shown; artwork
        // display is turned on.
        playerView.setControllerAutoShow(false)
        playerView.setControllerShowTimeoutMs(3000)
        playerView.setUseArtwork(true)
        playerView.setShowBuffering(1)
        view.findViewById<FrameLayout>(R.id.photoContainer)!!.addView(photoView)
        val holder = MediaViewHolder(view, photoView, playerView)
        val holders = visibilityManager.listeners
        // indexOf compares with equals and guards against adding the same holder twice.
        if (holders.indexOf(holder) == -1) {
            holders.add(holder)
        }
        return holder
    }

    /**
     * Every toolbar pick first turns ad display off through AdProviderRegistry, whatever the item,
     * and then dispatches on the item id. Every path returns false, so the event is always
     * reported as not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val ft = fragment
        (ft.adManager.get() as AdProviderRegistry).setShowAdsEnabled(false)

        when (item.itemId) {
            // Builds two radio groups, download status and file type, each checked to match the
            // view model's current filterByStatus or filterByFileType. Nothing changes here; a
            // choice is applied later by FilterRadioGroupChangeListener through pendingCallback.
            R.id.action_filter -> {
                val activity = ft.requireActivity()
                val sheetView = activity.inflateBottomSheet()
                sheetView.setTitleFromResource(res = R.string.title_filter_downloads, isBold = true)
                sheetView.addDivider(resId = R.string.title_filter_download_status)
                // UNKNOWN is the status value paired with Show all.
                sheetView.addRadioOption(
                    titleRes = R.string.title_show_all,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.UNKNOWN,
                    groupId = "group_filter_status",
                    weight = 0.5F,
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_downloading_only,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.DOWNLOADING,
                    groupId = "group_filter_status",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_completed_only,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.COMPLETED,
                    groupId = "group_filter_status",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_paused_only,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.PAUSED,
                    groupId = "group_filter_status",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_queueing_only,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.QUEUED,
                    groupId = "group_filter_status",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_fail_only,
                    isChecked = ft.viewModel.filterByStatus == DownloadStatus.ERROR,
                    groupId = "group_filter_status",
                    choiceMode = 1
                )
                sheetView.addDivider(resId = R.string.title_filter_file_type)
                // File types are ints paired with the option titles: -1 is show all, then 0 GIF, 1
                // image, 2 video, 3 audio and 4 file.
                sheetView.addRadioOption(
                    titleRes = R.string.title_show_all,
                    isChecked = ft.viewModel.filterByFileType == -1,
                    groupId = "group_filter_file_type",
                    weight = 0.5F,
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_file_type_gif,
                    isChecked = ft.viewModel.filterByFileType == 0,
                    groupId = "group_filter_file_type",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_file_type_image,
                    isChecked = ft.viewModel.filterByFileType == 1,
                    groupId = "group_filter_file_type",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_file_type_video,
                    isChecked = ft.viewModel.filterByFileType == 2,
                    groupId = "group_filter_file_type",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_file_type_audio,
                    isChecked = ft.viewModel.filterByFileType == 3,
                    groupId = "group_filter_file_type",
                    choiceMode = 1
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_file_type_file,
                    isChecked = ft.viewModel.filterByFileType == 4,
                    groupId = "group_filter_file_type",
                    choiceMode = 1
                )
                sheetView.pendingCallback = FilterRadioGroupChangeListener(ft)
                sheetView.addSpace(16F)
                sheetView.show(null)
            }

            // Same pattern with a sort_by group (NAME, MODIFIED under the added label, SIZE) and a
            // sort_order group (DESC, ASC), each checked from the view model.
            // SortOptionSelectedAction receives the choice.
            R.id.action_sort -> {
                val activity = ft.requireActivity()
                val sheetView = activity.inflateBottomSheet()
                sheetView.setTitleFromResource(res = R.string.title_sort_downloads, isBold = true)
                sheetView.addDivider(resId = R.string.title_sort_by)
                sheetView.addRadioOption(
                    titleRes = R.string.title_sort_by_name,
                    isChecked = ft.viewModel.sortBy == SortBy.NAME,
                    groupId = "sort_by"
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_sort_by_added,
                    isChecked = ft.viewModel.sortBy == SortBy.MODIFIED,
                    groupId = "sort_by"
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_sort_file_size,
                    isChecked = ft.viewModel.sortBy == SortBy.SIZE,
                    groupId = "sort_by"
                )
                sheetView.addDivider(resId = R.string.title_order_by)
                sheetView.addRadioOption(
                    titleRes = R.string.title_order_desc,
                    isChecked = ft.viewModel.orderBy == OrderBy.DESC,
                    groupId = "sort_order"
                )
                sheetView.addRadioOption(
                    titleRes = R.string.title_order_asc,
                    isChecked = ft.viewModel.orderBy == OrderBy.ASC,
                    groupId = "sort_order"
                )
                sheetView.pendingCallback = SortOptionSelectedAction(ft)
                sheetView.addSpace(16F)
                sheetView.show(null)
            }

            R.id.action_new_download -> {
                ft.playUrl(null)
                return false
            }

            R.id.action_batch_select -> {
                ft.startSelectionMode()
                return false
            }

            // Collects the download id of each adapter row in order, skipping positions that give
            // no DownloadDisplay, and dispatches them all in one command. Nothing happens when
            // listAdapter is null, while an empty adapter still dispatches an empty list.
            R.id.action_pause_all -> {
                with(ft) {
                    listAdapter?.let { adapter ->
                        val ids = ArrayList<Int>()
                        for (i in 0 until adapter.itemCount) {
                            (adapter.getItemOrNull(i) as DownloadDisplay?)
                                ?.let { ids.add(it.update.downloadId) }
                        }
                        (viewModel.downloader as DownloadCommandProcessor).dispatch(RemoveDownloads(ids))
                    }
                }
            }

            // Same id collection as above with its own command, followed by a start message only
            // when isImgurSource is false.
            R.id.action_resume_all -> {
                with(ft) {
                    listAdapter?.let { adapter ->
                        val ids = ArrayList<Int>()
                        for (i in 0 until adapter.itemCount) {
                            (adapter.getItemOrNull(i) as DownloadDisplay?)
                                ?.let { ids.add(it.update.downloadId) }
                        }
                        (viewModel.downloader as DownloadCommandProcessor).dispatch(SelectTasks(ids))
                        if (!isImgurSource) {
                            viewModel.message.setValue(getString(R.string.message_start_downloading))
                        }
                    }
                }
            }

            // Same collection again with a different command and the same isImgurSource-gated
            // message.
            R.id.action_retry_all -> {
                with(ft) {
                    listAdapter?.let { adapter ->
                        val ids = ArrayList<Int>()
                        for (i in 0 until adapter.itemCount) {
                            (adapter.getItemOrNull(i) as DownloadDisplay?)
                                ?.let { ids.add(it.update.downloadId) }
                        }
                        (viewModel.downloader as DownloadCommandProcessor).dispatch(SetSelection(ids))
                        if (!isImgurSource) {
                            viewModel.message.setValue(getString(R.string.message_start_downloading))
                        }
                    }
                }
            }

            // Returns false without showing anything when detached. The sheet's single button
            // carries ReloadDownloadsOnClick and is presented the same way as the row delete
            // sheet.
            R.id.action_remove_all -> {
                val mainActivity = ft.activity ?: return false
                val sheetView = mainActivity.inflateBottomSheet()
                sheetView.setTitleFromResource(
                    res = R.string.message_confirm_remove_all_downloads
                )
                sheetView.addButtonFromResource(
                    R.string.btn_remove_all,
                    drawableRes = R.drawable.ic_delete_sweep_black_24dp,
                    action = ReloadDownloadsOnClick(ft)
                )
                if (isImgurSource) {
                    val button = mainActivity.getString(R.string.btn_close)
                    sheetView.showInDialog(Pair(button, null))
                } else {
                    sheetView.addSpace(16F)
                    sheetView.show(null)
                }
            }

            // Mirrors remove-all with its own confirmation text and DownloadReloadAction as the
            // button's action.
            R.id.action_delete_all -> {
                val mainActivity = ft.activity ?: return false
                val sheetView = mainActivity.inflateBottomSheet()
                sheetView.setTitleFromResource(
                    res = R.string.message_confirm_delete_all_downloads
                )
                sheetView.addButtonFromResource(
                    R.string.btn_delete_all,
                    drawableRes = R.drawable.ic_delete_sweep_black_24dp,
                    action = DownloadReloadAction(ft)
                )
                if (isImgurSource) {
                    val button = mainActivity.getString(R.string.btn_close)
                    sheetView.showInDialog(Pair(button, null))
                } else {
                    sheetView.addSpace(16F)
                    sheetView.show(null)
                }
            }

            // With isImgurSource, a MoreTabFragment is created through the activity's
            // FragmentFactory with an empty Bundle and handed to the FragmentNavigator. Otherwise
            // SettingsActivity is started.
            R.id.action_settings -> {
                val mainActivity = ft.activity ?: return false
                if (isImgurSource) {
                    (ft.permissionHelper.get() as FragmentNavigator).addFragment(
                        mainActivity.supportFragmentManager,
                        mainActivity.supportFragmentManager.fragmentFactory.instantiate(
                            Fragment::class.java.classLoader!!,
                            MoreTabFragment::class.java.name
                        ).apply {
                            arguments = Bundle()
                        },
                        null,
                        0,
                        androidx.datastore.preferences.a_2.w,
                    )
                } else {
                    mainActivity.startActivity(
                        Intent(
                            mainActivity,
                            SettingsActivity::class.java
                        )
                    )
                }
            }

            R.id.action_usage -> {
                ft.showUsageGuide()
            }

            // Opens the reward profile only while attached, with the reward manager provider cast
            // to RewardManager.
            R.id.action_reward_profile -> {
                ft.activity?.let { activity ->
                    (ft.rewardAdManager.get() as RewardManager).openRewardProfile(activity)
                }
            }

            // The same adManager provider that is cast to AdProviderRegistry at the top of this
            // method is cast here to AdManagerImpl, so this item needs both casts to hold.
            R.id.action_debug_view -> {
                val adManager = ft.adManager.get()
                val context = ft.requireContext()
                (adManager as AdManagerImpl).showDebugView(context)
            }

            // Looks up a selector for a fixed host string and falls back to an empty
            // ContentSelector, so openRepostApp always gets a non-null selector.
            R.id.action_open_target_app -> {
                val selector = AppUtils.findSelectorForUrl(
                    ft.requireContext(),
                    AppNameLoader.appConfig,
                    "imgur.com"
                )
                ft.openRepostApp(selector ?: ContentSelector())
            }
        }
        // Ids that match no branch also end here.
        return false
    }

    /**
     * The media viewer closed: its pages leave the fragment's player list and the viewer is let go,
     * as when the fragment is destroyed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.mediaPlayerHelper.prune()
        fragment.imageViewerDialog = null
    }

    /**
     * Shows the result flag in a toast only while the fragment is attached.
     */
    override fun onActivityResult(result: Boolean) {
        fragment.activity?.showToast("Permission granted $result")
    }
}
