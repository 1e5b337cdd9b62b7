/*
 * Wires up the download list fragment once it is ready. It fills the list adapter with its item
 * adapter, ad controller and click and image callbacks. It then hooks up the view model and
 * reloads the list. After that it refreshes the status views and makes sure the chosen download
 * folder exists before auto refresh starts. Last, it lets MainActivity handle its launch intent.
 */
package com.code.app.view.download

import app.downloadlist.LoadingObserver
import com.quatera.lib.view.AdController
import com.code.app.utils.FileUtils
import com.code.app.view.main.MainActivity
import com.videodownloader.imgurvideodownloader.R
import java.io.File

internal class BindDataReference(private val receiver: DownloadListFragment) : () -> Unit {
    override fun invoke() {
        run {
            // If the fragment is being removed, is detached or has no activity, return@run skips
            // the whole body.
            if (receiver.isRemoving || receiver.isDetached || receiver.activity == null) return@run
            val downloadAdapter = receiver.listAdapter
            if (downloadAdapter != null) {
                // A fresh item adapter is set on every call, replacing any earlier one.
                val downloadItemAdapter = DownloadItemAdapter(0)
                downloadAdapter.itemAdapter = downloadItemAdapter
                downloadAdapter.adController =
                        AdController(receiver.adManager.get() as com.quatera.lib.AdProviderRegistry)
                downloadAdapter.isLoadMore = true
                // Click, child click and image loading each get their own DownloadListCallbacks
                // instance, all bound to the same fragment.
                downloadAdapter.itemClickListener = DownloadListCallbacks(receiver)
                downloadAdapter.itemChildClickListener = DownloadListCallbacks(receiver)
                downloadAdapter.imageLoader = DownloadListCallbacks(receiver)
            }
            // The fragment is the lifecycle owner, so reset emissions reach the observer only
            // while the fragment is active.
            receiver.viewModel.reset.observe(receiver, LoadingObserver(receiver, 2))
            receiver.viewModel.setup(
                    receiver.activityResultCallback,
                    receiver.scrollListener,
                    receiver.refreshListener
            )
            // The reload runs after setup, so the activity result, scroll and refresh listeners
            // are already handed to the view model.
            receiver.viewModel.reload()
            receiver.apply {
                // The fragment state is checked again after the reload before any view or folder
                // work is done.
                if (!isRemoving && !isDetached && activity != null) {
                    receiver.checkFreeSpace()
                    receiver.updateStatusColor()
                    receiver.updateSortIcon()
                    // Any earlier refresh subscription is disposed before auto refresh can be
                    // started again below.
                    receiver.refreshDisposable?.dispose()
                    // The stored download location is used if there is one; otherwise it falls
                    // back to the default download directory.
                    val downloadPath =
                            File(
                                    receiver.viewModel.preferences.getString(
                                            receiver.getString(R.string.pref_key_download_location),
                                            FileUtils.getDownloadDirectory().absolutePath
                                    )!!
                            )
                    // A missing folder is created first. A SecurityException and any other
                    // exception each show their own message, and in both cases auto refresh is not
                    // started.
                    if (!downloadPath.exists()) {
                        try {
                            downloadPath.mkdirs()
                            receiver.startAutoRefresh()
                        } catch (ex: SecurityException) {
                            receiver.viewModel.message.value =
                                    receiver.getString(R.string.error_download_location_unwritable)
                        } catch (ex: Exception) {
                            receiver.viewModel.message.value =
                                    receiver.getString(R.string.error_download_location_error)
                        }
                    } else receiver.startAutoRefresh()
                }
                (activity as? MainActivity)?.apply {
                    // The promotion is shown only when the activity's intent was not handled.
                    if (!handleIntent(intent)) showPromotionIfNeeded()
                }
            }
        }
    }
}
