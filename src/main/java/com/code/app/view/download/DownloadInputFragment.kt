/*
 * Runs a download-URL dialog: it takes a URL (given or from the clipboard), checks it, resolves
 * its files either through the social interactor or directly, and turns the files the user picks
 * into download commands. showDownloadDialog sets activity, view and alertDialog, and
 * fetchUrlInfo, showFileInfo and updateLoginButton read them until dismissDialogs or release clear
 * them. buildFileInfo turns a MediaFile tree into FileInfo rows, calling itself for each child.
 * requestDownload checks folder write permission before startDownloads, which gives duplicate file
 * names a numbered suffix and sends each file to the system DownloadManager or to
 * DownloadCommandProcessor. startDownloads then records the folder and calls showRatingPrompt,
 * which keeps its counters in default shared preferences.
 */
package com.code.app.view.download

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity

import com.quatera.lib.AdProviderRegistry as AdInterface
import com.code.app.downloader.DownloadCommandProcessor
import com.code.app.downloader.manager.DownloadObserver
import com.code.app.downloader.model.Dimensions
import com.code.app.downloader.model.DownloadData
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.downloader.model.FileInfo
import com.code.app.safhelper.DownloadActionClickListener
import com.code.app.safhelper.MultiActionClickListener
import com.code.app.safhelper.PermissionStepsClickListener
import com.code.app.safhelper.StorageHelperHolder
import com.code.app.safhelper.SafManagerDelegate as SafHelperImpl
import com.code.app.utils.FileUtils
import com.code.app.utils.RatingDialogListener
import host.SafHelperHost as SAMActivity
import app.ads2.InterstitialController
import app.downloadlist.FragmentNavigator
import com.code.app.view.base.BaseActivity
import com.code.app.view.main.report.CrashReporter
import com.code.data.datastore.MultiLogger as ErrorLogger
import com.code.data.utils.AppNameLoader as ConfigProvider
import com.code.domain.app.model.ContentSelector
import com.code.domain.app.model.MediaFile
import com.videodownloader.imgurvideodownloader.R

import app.download.action.AddUrl
import app.download.action.SaveDownload
import app.databinding.DownloadInputBinding
import errors.RestrictedMediaException
import app.usecase.RepositoryFunction as FetchRequest
import app.download.helpers.DownloadHelper
import inject.Provider
import android.preference.PreferenceManager
import app.util2.AppUtils as SelectorUtils
import social.SocialInteractor as IDownloadUrlNormalization
import social.SocialInteractor as UrlNormalizer
import text.TextPicker
import app.reflect2.RangeUtils

import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Holds the state of at most one open input dialog at a time; each lateinit dependency must be
 * assigned before a method reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
class DownloadInputFragment {

	companion object {
		/**
		 * Index of the child used as master when no child reaches the preferred height in
		 * buildFileInfo.
		 */
		const val DEFAULT_INDEX = 0
		@JvmStatic fun isYoutubeUrl(url: String?) = url != null && Pattern.compile("^(https?://)?((www\\.)?youtube\\.com|youtu\\.be)/.+$").matcher(url).matches()
	}

	/**
	 * Fallback for getDisplayContext when no activity is held; also used for preference keys and
	 * for showing toasts.
	 */
	lateinit var context: Context
	/**
	 * Read through get() at each use, not cached.
	 */
	lateinit var preferences: Provider<SharedPreferences>
	lateinit var configProvider: Provider<*>
	lateinit var adManager: Provider<AdInterface>
	lateinit var downloader: Provider<DownloadObserver>
	lateinit var reportHelper: CrashReporter
	lateinit var socialInteractor: Provider<IDownloadUrlNormalization>

	/**
	 * Backing field for view, exposed as a plain field by JvmField.
	 */
	@JvmField var inputView: DownloadInputView? = null
	// The input view and display context are read under these names by the dialog's listeners.
	var view: DownloadInputView?
		get() = inputView
		set(value) {
			inputView = value
		}
	/**
	 * Both properties return getDisplayContext(), so they follow whichever activity
	 * showDownloadDialog last stored.
	 */
	@get:JvmName("displayContext")
	val displayContext: Context get() = getDisplayContext()
	val activityContext: Context get() = getDisplayContext()
	lateinit var navigator: Provider<FragmentNavigator>
	/**
	 * The main input dialog shown by showDownloadDialog; dismissDialogs dismisses it and sets it
	 * to null.
	 */
	var alertDialog: AlertDialog? = null
	var activity: FragmentActivity? = null
	/**
	 * Holds the sign-in dialog set by showSignInDialog, closed in dismissDialogs alongside
	 * alertDialog.
	 */
	var dialog: DialogInterface? = null
	/**
	 * A single listener for the object's lifetime; showFileInfo assigns it as the processor's
	 * progressSink before each AddUrl dispatch.
	 */
	val onFileInfoListener = FileInfoListener(this)

	/**
	 * Dialogs and references are cleared before the processor and interactor detach. Both casts
	 * throw ClassCastException if the providers return other types.
	 */
	fun release() {
		dismissDialogs()

		val processor = downloader.get() as DownloadCommandProcessor
		processor.detach()

		val detacher = socialInteractor.get() as UrlNormalizer
		detacher.detach()
	}

	fun dismissDialogs() {
		// Each step runs in order inside one try. A dismiss that throws is logged on its own, and
		// the remaining cleanup still runs.
		try {
			try { dialog?.dismiss() } catch (ignore: IllegalArgumentException) { ErrorLogger.log() }
			dialog = null

			try { alertDialog?.dismiss() } catch (ignore: IllegalArgumentException) { ErrorLogger.log() }
			alertDialog = null

			view = null
			activity = null

			// Undoes setAdsVisible(false) from showDownloadDialog. It runs only if nothing above
			// threw; an earlier throwable jumps to the catches below, which only log it.
			val manager = adManager.get()
			manager.setAdsVisible(true)

		} catch (ignore: IllegalArgumentException) {
			ErrorLogger.log()
		} catch (error: Throwable) {
			ErrorLogger.log()
		}
	}

	/**
	 * Merges info into the view's list. An image, or an entry with an empty URL key, is marked
	 * resolved at once and its row refreshed; anything else is sent to the processor as AddUrl,
	 * and the results arrive through onFileInfoListener. Without a view it does nothing.
	 */
	fun showFileInfo(info: FileInfo) {

		val view = view ?: return

		val fileInfo = view.addOrMergeFileInfo(info)
		if (fileInfo.isImage || fileInfo.urlKey.isEmpty()) {

			fileInfo.isResolved = true

			// Stays -1 when no adapter row matches; the loop stops at the first match.
			var position = -1

			val adapter = view.adapter
			var iterator = 0
			val count = adapter.itemCount
			while (iterator < count) {

				// An adapter row counts as the same file when its URL key matches, or when both
				// rows share the same non-null uid.
				val item = view.adapter.getItem(iterator) as FileInfo?
				if (item?.urlKey == fileInfo.urlKey || (item?.uid != null && item.uid == fileInfo.uid)) {
					position = iterator
					break
				}

				iterator++
			}

			val item = view.adapter.getItem(position) as FileInfo?
			if (item != null) {
				val adapter1 = view.adapter
				adapter1.notifyItemChanged(position)
			}

			// The count comes from view.fileCount and is formatted into message_file_info, so it
			// reflects the whole list, not only this file.
			val count1 = view.fileCount
			val files = getDisplayContext().getString(R.string.message_file_info, count1)
			view.tvFileInfo.text = files

			val tvHint = view.findViewById<View>(R.id.tvHint)
			// showDownloadDialog checks that tvHint exists, so the !! only throws for a view built
			// some other way.
			tvHint!!.visibility = View.VISIBLE
			return
		}

		// progressSink is set before the dispatch so the results of this AddUrl reach
		// onFileInfoListener; it is reassigned on every call.
		val processor = downloader.get() as DownloadCommandProcessor
		processor.progressSink = onFileInfoListener
		val processor1 = downloader.get() as DownloadCommandProcessor
		// When there is no uid, the URL key is passed in its place.
		processor1.dispatch(AddUrl(info.urlKey, info.uid ?: info.urlKey))
	}

	/**
	 * While a dialog is open this is the activity; after dismissDialogs clears it, the context
	 * field is used.
	 */
	fun getDisplayContext(): Context {
		return activity ?: context
	}

	/**
	 * The default folder applies only when the preference key is absent.
	 */
	fun getDownloadLocation(): String {
		val location = preferences.get().getString(context.getString(R.string.pref_key_download_location),
				FileUtils.getDownloadDirectory().absolutePath)
		return location!!
	}

	fun getRecentDownloadLocation(): String {
		val location = preferences.get().getString(context.getString(R.string.pref_key_download_recent_location),
				FileUtils.getDownloadDirectory().absolutePath)
		return location!!
	}

	/**
	 * Stops with a malformed-URL toast on a bad URL. Otherwise it resets the status UI and sends
	 * supported URLs to the social interactor's extractor. Any other valid URL becomes a bare
	 * FileInfo handed to showFileInfo.
	 */
	fun fetchUrlInfo(url: String?) {

		// A null URL is treated as "", so an empty result ends in the malformed-URL toast.
		val url1 = DownloadHelper.extractValidUrl(url ?: "")
		if (TextUtils.isEmpty(url1)) {
			showToast(R.string.error_download_url_malform)
			return
		}

		// validate url
		val match = url1.toHttpUrlOrNull()
		if (match == null) {
			showToast(R.string.error_download_url_malform)
			return
		}

		// update ui
		view?.etDownloadURL?.setText(url1)
		view?.tvFileInfo?.text = getDisplayContext().getString(R.string.message_download_fetching_file_info)
		view?.findViewById<View>(R.id.tvHint)?.visibility = View.GONE
		view?.tvErrorMessage?.visibility = View.GONE

		// fetch info from url
		val detector = socialInteractor.get() as UrlNormalizer
		if (detector.isSupportedUrl(url1)) {

			val context = detector.context
			// The resource is looked up by name at runtime. getIdentifier returns 0 when
			// "include_services" is missing, which gives null, and "" is then passed to
			// matchesServices.
			val services = try {
				val pkg = context.getPackageName()
				val resources = context.getResources()
				val id = resources.getIdentifier("include_services", "string", pkg)
				if (id != 0) context.getString(id)
				else null
			} catch (err: Exception) {
				ErrorLogger.log()
				null
			}
			val liveStreamUrl = SelectorUtils.matchesServices(url1, services ?: "")

			// Only URLs that match the services list are tested. The selector's patExtra entries
			// "clip_id" and "video_id" replace the fallback patterns, and liveStreaming is set
			// only when both checks return false.
			var liveStreaming = false
			if (liveStreamUrl) {
				val selector = SelectorUtils.findSelectorForUrl(context, ConfigProvider.appConfig, url1)
				val clipPattern = selector?.pat?.patExtra?.get("clip_id") ?: ".*(clip)+.*"
				val videoPattern = selector?.pat?.patExtra?.get("video_id") ?: ".*/(v|video)+.*"
				val isClip = com.applovin.exoplayer2.e.c0_2.B(clipPattern, url1)
				val isVideo = com.applovin.exoplayer2.e.c0_2.B(videoPattern, url1)
				liveStreaming = !isClip && !isVideo
			}
			// A live stream stops the fetch here, so no job is started and the progress bar stays
			// hidden.
			if (liveStreaming) {
				val streams = getDisplayContext().getString(R.string.error_live_stream_unsupported)
				this.view?.tvFileInfo?.text = streams
				showToast(R.string.error_live_stream_unsupported)
				return
			}

			// update ui
			val progressBar = this.view?.let {
				it.findViewById<View>(R.id.pbLoading)
			}
			progressBar?.visibility = View.VISIBLE

			// Any job already running for this URL is cancelled before the extractor is chosen and
			// again just before the new job is stored.
			detector.cancel(url1)
			val updater = SocialFetchResultHandler(this, url1)
			// Falls back to the interactor's defaultExtractor when no matching interactor is
			// found.
			val extractor = SelectorUtils.findInteractor(detector.context, url1, detector.config)
					?: detector.defaultExtractor
			detector.cancel(url1)
			// The job is started and stored under url1 while holding the jobs monitor, so it is
			// recorded together with its start.
			synchronized(detector.jobs) {
				val job = extractor.extract(FetchRequest(url1, 1), updater)
				detector.jobs[url1] = job
			}
			return
		}

		// try default
		val file = FileInfo(url1, "", 0L)
		showFileInfo(file)
	}

	/**
	 * Builds a FileInfo from one MediaFile, calling itself for each child with the same firstUrl.
	 * It derives the mime type, the preferred child index, the download URL, a file name of at
	 * most 50 title characters plus an extension, the thumbnail, and an error message for
	 * unsupported media.
	 */
	fun buildFileInfo(file: MediaFile, firstUrl: String?): FileInfo {

		var mimeType = file.mimeType
		// Only an empty mime type is filled in, first from the title's extension and, when the
		// title has none, from a name guessed from mediaUrl. Example: title "clip.mp4" gives
		// "video/mp4". An extension MimeTypeMap does not know gives "".
		if (mimeType.isEmpty()) {
			val titleFile = File(file.title)
			val ext = titleFile.extension
			if (ext.isNotEmpty()) {
				val mime = MimeTypeMap.getSingleton()
				mimeType = mime.getMimeTypeFromExtension(ext) ?: ""
			} else {
				val mediaUrl = file.mediaUrl
				if (mediaUrl != null) {
					val name = URLUtil.guessFileName(mediaUrl, null, null)
					if (name.isNotEmpty()) {
						val f = File(name)
						val mime = MimeTypeMap.getSingleton()
						mimeType = mime.getMimeTypeFromExtension(f.extension) ?: ""
					}
				}
			}
		}

		// masterIndex changes only when children exist, prefReso is on and
		// prefer_resolution_height is not 0.
		val childFiles = file.children
		var masterIndex = DEFAULT_INDEX
		if (childFiles != null && childFiles.isNotEmpty()) {
			val children1 = file.children
			val mandatory = ConfigProvider.appConfig.prefReso
			if (mandatory && children1 != null) {
				val height = preferences.get().getInt("prefer_resolution_height", 0)
				if (height != 0) {
					// first child, by ascending height, that reaches the preferred height
					val childFile = children1.sortedBy { it.dimensions.height }.firstOrNull {
						it.dimensions.height >= height
					}
					if (childFile != null) {
						masterIndex = children1.indexOf(childFile)
					}
				}
			}
		}

		val mediaUrl = file.mediaUrl
		val isMediaUrl = mediaUrl != null && mediaUrl.isNotEmpty()
		// The thumbnail URL stands in when there is no media URL. If both are null, the URL is empty.
		val url = if (isMediaUrl) file.mediaUrl!! else file.thumbUrl ?: ""
		val file1 = File(file.title)
		val extension = file1.extension
		val hasExt = extension.isNotEmpty()
		// With an extension, only the base name is cut to 50 characters and sanitized. Example: a
		// 60-character base with ".mp4" keeps its first 50 characters and then ".mp4".
		val filePath1 = if (hasExt) {
			var nameWithoutExt = file1.nameWithoutExtension
			if (nameWithoutExt.isNotEmpty()) {
				if (nameWithoutExt.length >= 50) {
					nameWithoutExt = nameWithoutExt.substring(0, 50)
				}
				nameWithoutExt = FileUtils.sanitizeFileName(nameWithoutExt)
			}
			"$nameWithoutExt.$extension"
		} else {
			var titleName = file.title
			if (titleName.isNotEmpty()) {
				if (titleName.length >= 50) {
					titleName = titleName.substring(0, 50)
				}
				titleName = FileUtils.sanitizeFileName(titleName)
			}
			titleName = titleName.trim()

			// detect extension from mime type
			val guessedName = io.reactivex.rxjava3.internal.operators.observable.z_2.y(url, null, mimeType)
			// If the guessed name has no dot, substringAfterLast returns the whole name, and that
			// name is used as the extension.
			val nameExt = guessedName.substringAfterLast('.').trim()

			// construct full name
			when {
				titleName.isEmpty() -> guessedName
				nameExt.isEmpty() -> titleName
				nameExt.startsWith("htm") -> titleName
				nameExt.equals("bin", true) -> titleName
				nameExt.equals("m3u8", true) -> titleName
				else -> "$titleName.$nameExt"
			}
		}

		// YouTube and embedded media are never marked for direct download.
		val directDownload = !file.isYoutube && !file.isEmbedded
		val dimension = Dimensions(file.dimensions.width, file.dimensions.height)
		// A master file shows the thumbnail of its preferred child, falling back to its own
		// thumbnail.
		val thumb = if (file.isMasterFile) {
			file.children?.getOrNull(masterIndex)?.thumbUrl ?: file.thumbUrl
		} else {
			file.thumbUrl
		}
		val mediaName = file.parentTitle ?: file.title
		val mediaResolution = file.resolution
		val masterId = file.id
		val isVideo = file.isVideo
		val isAudio = file.isAudio
		// isImage comes from the derived mime type, not from a flag on the file, and it decides
		// whether showFileInfo resolves the entry at once.
		val isImage = mimeType.startsWith("image/")
		val liveStream = file.isLiveStream
		val isMasterFile = file.isMasterFile
		val bandwidth = file.bandwidth
		val audioUrl = file.mediaOverlayUrl
		// Null children stay null; each child is converted with the same firstUrl.
		val children = file.children?.let { files ->
			val data = ArrayList<FileInfo>()
			for (child in files) {
				val childInfo = buildFileInfo(child, firstUrl)
				data.add(childInfo)
			}
			data
		}
		val youtube = file.isYoutube
		val embedded = file.isEmbedded
		val throwable = file.error
		// Error messages are chosen in order: the YouTube flag, then a mediaUrl matched against
		// the YouTube video pattern, then embedded media, then a video with no URL or with an
		// error. Everything else gets null. A non-restricted error passes its own message, which
		// may itself be null.
		val error = if (file.isYoutube) {
			val string = getDisplayContext().getString(R.string.error_unsupported_youtube_video)
			string + "\nOriginal URL: ${file.link}"
		} else if (file.mediaUrl?.let { com.applovin.exoplayer2.e.c0_2.B("^(?:https?://)?(?:m\\.|www\\.)?(?:youtu\\.be/|youtube\\.com/(?:embed/|v/|watch\\?v=|watch\\?.+&v=))((\\w|-){11})(?:\\S+)?$", it) } == true) {
			val string = getDisplayContext().getString(R.string.error_unsupported_youtube_video)
			string + "\nOriginal URL: ${file.link}"
		} else {
			if (file.isEmbedded) {
				val string = getDisplayContext().getString(R.string.error_unsupported_embededd_video)
				string + "\nOriginal URL: ${file.link}"
			} else {
				when {
					file.isVideo && (file.mediaUrl.isNullOrEmpty()) -> {
						context.getString(R.string.error_video_url_not_found)
					}
					file.isVideo && (file.error != null) -> {
						if (file.error is RestrictedMediaException) {
							getDisplayContext().getString(R.string.error_restricted_video)
						} else {
							file.error?.message
						}
					}
					else -> null
				}
			}
		}
		val regionDownloadable = file.regionDownloadable
		val duration = file.duration
		// The arguments are positional and must follow FileInfo's constructor order; filePath1 is
		// passed both as the second and as the seventh argument.
		return FileInfo(
				url,
				filePath1,
				0L,
				directDownload,
				dimension,
				thumb,
				filePath1,
				mediaName,
				firstUrl,
				mimeType,
				mediaResolution,
				masterId,
				isVideo,
				isImage,
				isAudio,
				liveStream,
				isMasterFile,
				children,
				masterIndex,
				youtube,
				embedded,
				error,
				regionDownloadable,
				duration,
				throwable,
				bandwidth,
				audioUrl)
	}

	/**
	 * Opens the input dialog for activity, stores activity, view and alertDialog, and wires each
	 * button. It then either stops (no URL, a YouTube URL, or a required sign-in) or loads the
	 * URL's files through fetchUrlInfo.
	 */
	fun showDownloadDialog(activity: FragmentActivity, givenUrl: String?, actionHandler: ((Boolean) -> Unit)?) {

		// sign-in flow has already started
		val signIn = activity.supportFragmentManager.findFragmentByTag("WebSignInFragment") is WebSignInFragment
		// Nothing is shown while a sign-in fragment is attached or the activity is going away, and
		// in that case ads stay as they were.
		if (signIn || activity.isDestroyed || activity.isFinishing) {
			return
		}

		// already in editing
		if (givenUrl != null && givenUrl == view?.etDownloadURL?.text?.toString()) {
			return
		}

		// replace context
		this.activity = activity

		// hide ads
		val manager = adManager.get()
		// Ads stay hidden until dismissDialogs turns them back on.
		manager.setAdsVisible(false)

		// validate url
		val url = Ref.ObjectRef<String?>()
		url.element = givenUrl
		val emptyUrl = givenUrl == null || givenUrl.isEmpty()
		if (emptyUrl) {
			// find a url
			url.element = DownloadHelper.getClipboardUrl(activity)
		}

		// show dialogs
		val builder = AlertDialog.Builder(activity, R.style.AppTheme_Alert)
		if (!DownloadHelper.isImgurSource()) {
			builder.setTitle(R.string.dialog_title_download_url)
		}

		val rootView = LinearLayout(context)
		rootView.layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT)

		val inflater = activity.layoutInflater
		val parent = rootView
		val attach = false
		// Inflated against rootView without attaching it, so the layout params come from the
		// LinearLayout, and the view is added explicitly below.
		val inputView = inflater.inflate(R.layout.dialog_add_url, parent, attach)

		// Each required child is checked in turn; a missing one throws NullPointerException naming
		// its resource, before any dialog is shown.
		val btnLogin = when (val v = inputView.findViewById<View>(R.id.btnLogin)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.btnLogin))
			else -> v as TextView
		}
		when (inputView.findViewById<View>(R.id.etURL)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.etURL))
		}
		val ibLoginInfo = when (val v = inputView.findViewById<View>(R.id.ibLoginInfo)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.ibLoginInfo))
			else -> v as AppCompatImageButton
		}
		val ibNextImage = when (val v = inputView.findViewById<View>(R.id.ibNextImage)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.ibNextImage))
			else -> v as ImageButton
		}
		val ibPrevImage = when (val v = inputView.findViewById<View>(R.id.ibPrevImage)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.ibPrevImage))
			else -> v as ImageButton
		}
		when (inputView.findViewById<View>(R.id.ibReload)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.ibReload))
		}
		val ivSelectAll = when (val v = inputView.findViewById<View>(R.id.ibSelectAll)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.ibSelectAll))
			else -> v as ImageButton
		}
		when (inputView.findViewById<View>(R.id.listContainer)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.listContainer))
		}
		when (inputView.findViewById<View>(R.id.listView)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.listView))
		}
		val loginContainer = when (val v = inputView.findViewById<View>(R.id.loginContainer)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.loginContainer))
			else -> v as LinearLayout
		}
		when (inputView.findViewById<View>(R.id.pbLoading)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.pbLoading))
		}
		when (inputView.findViewById<View>(R.id.tvHint)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.tvHint))
		}
		when (inputView.findViewById<View>(R.id.tvInfo)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.tvInfo))
		}
		when (inputView.findViewById<View>(R.id.tvMessage)) {
			null -> throw NullPointerException("Missing required view with ID: " + inputView.getResources().getResourceName(R.id.tvMessage))
		}
		// The inflated root must itself be a DownloadInputView, or this cast throws
		// ClassCastException.
		val downloadInputView = inputView as DownloadInputView
		val binding = DownloadInputBinding(downloadInputView, btnLogin, ibLoginInfo, ibNextImage, ibPrevImage,
				ivSelectAll, loginContainer)

		downloadInputView.setup(activity as BaseActivity)
		rootView.addView(downloadInputView)
		this.view = downloadInputView

		// Placeholder listeners: AlertDialog dismisses itself when a builder listener handles a
		// click, so the real handlers are set on the buttons after show to keep the dialog open.
		builder.setPositiveButton(R.string.btn_download, DialogInterface.OnClickListener { dialog, whichButton -> })
		builder.setNegativeButton(R.string.btn_retry) { dialog, whichButton -> }
		builder.setNeutralButton(R.string.btn_close, CopyLinkDialogListener(this, url, actionHandler, binding, activity))
		builder.setView(rootView)
		builder.setCancelable(false)
		// getButton returns null until the dialog has been shown, so the overrides below must
		// follow show().
		val alertDialog = builder.show()

		// alter positive & negative buttons
		alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DownloadActionClickListener(1, url, this))
		// UrlSubmitClickListener is reused with 0 here and 1 for the reload button;
		// DownloadInputClickListener is reused with 0, 1 and 2 below.
		alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(UrlSubmitClickListener(binding, this, 0))
		this.alertDialog = alertDialog

		// data bindings
		downloadInputView.etDownloadURL.addTextChangedListener(FieldTextWatcher(binding, 0))
		downloadInputView.ibInfoReload.setOnClickListener(UrlSubmitClickListener(binding, this, 1))
		ivSelectAll.setOnClickListener(DownloadInputClickListener(this, 0))
		ibNextImage.setOnClickListener(DownloadInputClickListener(this, 1))
		ibPrevImage.setOnClickListener(DownloadInputClickListener(this, 2))

		// prepare input
		val isYoutubeUrl = isYoutubeUrl(url.element)
		val isEmptyUrl = url.element.isNullOrEmpty()
		// With no URL or a YouTube URL the reload button is hidden and the method returns before
		// any selector lookup, login handling or fetch.
		if (isEmptyUrl || isYoutubeUrl) {
			downloadInputView.ibInfoReload.visibility = View.GONE
			val context = getDisplayContext()
			val string = context.getString(R.string.message_download_file_info)
			downloadInputView.tvFileInfo.text = string
			if (isYoutubeUrl) {
				showUnsupportedYoutube(url.element)
			}
			return
		}

		// find selector
		val selector = SelectorUtils.findSelectorForUrl(context, ConfigProvider.appConfig, url.element)
				?: ContentSelector()
		val loginInfo = selector.rlgnInfo
		val loggedIn = Ref.BooleanRef()
		// The check gets a list that starts with the URL followed by rqLgnCDs, together with
		// rqLgnCSgdIPat; without login info the user counts as logged out.
		val isLoggedIn = if (loginInfo != null) {
			val patternStrings = arrayListOf(url.element)
			patternStrings.addAll(loginInfo.rqLgnCDs)
			androidx.work.e0_2.l(loginInfo.rqLgnCSgdIPat, patternStrings)
		} else {
			false
		}
		loggedIn.element = isLoggedIn

		// update buttons
		this.updateLoginButton(isLoggedIn)
		// The login row is hidden only when rlgnfc is false and there is no login info.
		loginContainer.visibility = if (!selector.rlgnfc && loginInfo == null) View.GONE else View.VISIBLE

		btnLogin.setOnClickListener(MultiActionClickListener(loggedIn, this, activity, url))
		ibLoginInfo.setOnClickListener(PermissionStepsClickListener(activity, 1))

		// A required sign-in replaces the fetch: the sign-in dialog opens and no files are loaded
		// yet.
		if (selector.rlgnfc && loginInfo != null && !loggedIn.element) {
			this.showSignInDialog(activity, url.element)
			return
		}

		if (loginInfo != null) {
			val preferences = preferences.get()
			androidx.work.e0_2.j(preferences, loginInfo.rqLgnCDs, loginInfo.rqLgnCSgdIPat)
		}

		// fetch files
		downloadInputView.ibInfoReload.visibility = View.VISIBLE
		this.fetchUrlInfo(url.element)
	}

	/**
	 * Clears the file list and the URL field. A null url is printed as "null" by the string
	 * concatenation.
	 */
	fun showUnsupportedYoutube(url: String?) {
		view?.fileList = ArrayList()
		view?.etDownloadURL?.setText("")
		RangeUtils.showToast(context, R.string.error_unsupported_youtube_video, Toast.LENGTH_SHORT)
		val context = getDisplayContext()
		val string = context.getString(R.string.error_unsupported_youtube_video)
		view?.tvFileInfo?.text = url + "\n\n" + string
	}

	/**
	 * The text is resolved with the display context, but the long toast is shown with the context
	 * field.
	 */
	fun showToast(resId: Int) {
		val context = getDisplayContext()
		val string = context.getString(resId)
		Toast.makeText(this.context, string, Toast.LENGTH_LONG).show()
	}

	/**
	 * The input dialog is hidden, not dismissed, so it can be shown again. The new dialog is
	 * stored in dialog so dismissDialogs closes it; a null url is passed on as "".
	 */
	fun showSignInDialog(activity: FragmentActivity, url: String?) {

		alertDialog?.hide()

		val selector = SelectorUtils.findSelectorForUrl(activity, ConfigProvider.appConfig, url)
		val listener = LoginRequiredAlertBuilder(activity, this, selector, url.orEmpty())
		val dialog = com.bumptech.glide.e_2.a(activity, null, listener)
		this.dialog = dialog
	}

	/**
	 * Adds one to KEY_SIGNIFICANT_ACTION_COUNT on every call, even when activity is null. Then, if
	 * the forced or the normal thresholds are met, it resets the counters and shows the rating
	 * dialog; otherwise it calls the callback with false.
	 */
	fun showRatingPrompt(activity: FragmentActivity?) {

		val context = context
		val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
		val startCount = preferences.getInt("KEY_SIGNIFICANT_ACTION_COUNT", 0)
		preferences.edit().putInt("KEY_SIGNIFICANT_ACTION_COUNT", startCount + 1).apply()
		// A null activity returns here, after the counter has been increased, so the callback is
		// never invoked.
		val listener = AdShowCallback(this, activity ?: return)
		if (activity != null) {
			val preferences = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
			val count1 = preferences.getInt("KEY_LAUNCH_COUNT", 0)
			val count2 = preferences.getInt("KEY_SIGNIFICANT_ACTION_COUNT", 0)
			val never = preferences.getBoolean("KEY_RATE_NEVER", false)
			val done = preferences.getBoolean("KEY_RATE_DONE", false)
			val config = ConfigProvider.appConfig
			preferences.getInt("KEY_RATE_APP_VERSION", 0)
			val count3 = preferences.getInt("KEY_RATE_FORCE_COUNT", 0)
			val max = config.forceRatingMax
			// A negative forceRatingMax falls back to 2, but 0 is kept; forceRatingSkips of 0 or
			// less falls back to 2 days.
			val forceMax = if (max >= 0) config.forceRatingMax else 2
			val maxSkips = config.forceRatingSkips
			val forceRate = if (maxSkips > 0) config.forceRatingSkips else 2
			// The gap in ms is days × 86,400,000, and the default of 2 days gives 172,800,000.
			// This is Long arithmetic, so larger periods do not overflow.
			val forceSkips = ((forceRate * 24L) * 60) * 60 * 1000
			val lastRequestDate = preferences.getLong("KEY_RATE_REQUEST_DATE", 0)
			val currentDate = Date()
			// Example: forceMax 2, a stored force count of 1 and a last request 3 days ago with
			// the 2-day default meet the forced condition. KEY_RATE_REQUEST_DATE is only written
			// when the limit is reached, so from the stored default of 0 the elapsed check passes
			// on each call until then.
			val forceRate1 = config.forceRating && count3 < forceMax && (currentDate.time - lastRequestDate) > forceSkips
			val force1 = if (forceRate1) 1 else 0
			// && binds tighter than ||, so forced mode shows the prompt even when KEY_RATE_DONE or
			// KEY_RATE_NEVER is set. The normal path needs both launchMax and actionMax to be
			// reached.
			if (force1 != 0 || (count1 >= config.launchMax && count2 >= config.actionMax) && !done && !never) {

				// clear for next window
				val prefs = preferences.edit()
						.putInt("KEY_LAUNCH_COUNT", 0)
						.putInt("KEY_SIGNIFICANT_ACTION_COUNT", 0)

				// limit force mode
				if (force1 != 0) {
					val value = count3 + 1
					prefs.putInt("KEY_RATE_FORCE_COUNT", value)

					// long period for next request
					if (value >= forceMax) {
						// When the force count reaches forceMax, the request date moves to
						// midnight of today and the count returns to 0, so the next forced prompt
						// waits for the full gap after that midnight.
						val calendar = Calendar.getInstance()
						calendar.set(Calendar.HOUR_OF_DAY, 0)
						calendar.set(Calendar.MINUTE, 0)
						calendar.set(Calendar.SECOND, 0)
						val requestDate = calendar.time.time
						prefs.putLong("KEY_RATE_REQUEST_DATE", requestDate)
								.putInt("KEY_RATE_FORCE_COUNT", 0)
					}
				}
				prefs.apply()

				// show prompt
				if (!activity.isFinishing && !activity.isDestroyed) {
					val config = ConfigProvider.appConfig
					val preferences = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE)
					val builder = AlertDialog.Builder(activity, R.style.AppTheme_Alert)
					builder.setCancelable(false)
					val dialogBuilder = builder.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null, false))
					val titles = config.reviewTitles
					val template = activity.getString(R.string.rating_title)
					val builder2 = dialogBuilder.setTitle(TextPicker.pick(template, titles))
					val message = if (config.reviewMsg) {
						val messages = config.reviewMessages
						val message = activity.getString(R.string.rating_message)
						TextPicker.pick(message, messages)
					} else {
						activity.getString(R.string.rating_message)
					}
					builder2.setMessage(message)
					// With review5 the positive label is fixed; otherwise it is picked from
					// reviewButtons with btn_review as the template, and the negative label
					// follows the same switch.
					val positiveTitle = if (config.review5) {
						activity.getString(R.string.btn_review_5)
					} else {
						val buttons = config.reviewButtons
						val title = activity.getString(R.string.btn_review)
						TextPicker.pick(title, buttons)
					}
					builder2.setPositiveButton(positiveTitle, com.applovin.impl.privacy.a.l_2(1, activity, listener))
					builder2.setNeutralButton(R.string.btn_later, com.applovin.impl.mediation.debugger.d_2(listener, 3))
					val negative = if (config.review5) R.string.btn_review_4 else R.string.btn_share_app
					builder2.setNegativeButton(negative, RatingDialogListener(activity, config, preferences, listener))
							.show()
				}
			} else {
				// Reports false at once when no prompt is due.
				listener.invoke(false)
			}
		}
	}

	/**
	 * Saves the folder through the storage helper if it is not yet valid, numbers duplicate file
	 * names, and then starts each file in order. Processing stops after the first failure, and the
	 * success toast appears only if every file started. The recent folder and the source URL are
	 * saved whatever the outcome.
	 */
	fun startDownloads(fileInfos: List<FileInfo>, folder: String, activity: FragmentActivity?) {

		val saf = StorageHelperHolder.getStorageHelper(context) as SafHelperImpl
		if (!saf.isValidFolder(folder)) {
			saf.saveFolder(context, folder)
		}
		// Groups the files by name; the FileInfo objects in the list are renamed in place.
		val dataSet = ArrayMap<String, ArrayList<FileInfo>>()
		for (item in fileInfos) {

			var list = dataSet[item.fileName]
			if (list == null) {
				list = ArrayList()
				dataSet[item.fileName] = list
			}

			list.add(item)
		}

		// indexing
		for (pair in dataSet.entries) {
			// The first file in each group keeps its name and the others get "(i)" before the
			// extension. Example: three "video.mp4" become "video.mp4", "video(1).mp4" and
			// "video(2).mp4". replace acts on every ".mp4" in the name, and file.name drops any
			// folder part.
			if (pair.value.size > 1) {
				var i = 1
				val size = pair.value.size
				while (i < size) {
					val info = pair.value[i]
					val path = info.fileName
					val file = File(path)
					val ext = file.extension
					if (ext.isNotEmpty()) {
						val path2 = file.name
						val path3 = path2.replace(".$ext", "($i).$ext")
						info.fileName = path3
					} else {
						// With no extension, one is taken from the name guessed from the URL.
						// Example: name "clip" with a URL ending in "a.mp4" becomes "clip(1).mp4".
						val url = info.urlKey
						val name = URLUtil.guessFileName(url, null, null)
						val ext2 = if (name != null) File(name).extension else ""
						val path2 = "${file.name}($i)${if (ext2.isNotEmpty()) ".$ext2" else ""}"
						info.fileName = path2
					}
					i++
				}
			}
		}

		// start download
		var status = true
		val iterator = fileInfos.iterator()
		while (iterator.hasNext()) {
			val item = iterator.next()
			if (status) {
				status = if (item.urlKey.isEmpty()) {
					RangeUtils.showToast(context, R.string.error_download_url_empty, Toast.LENGTH_SHORT)
					false
				} else {
					val url = item.urlKey
					val match = url.toHttpUrlOrNull()
					if (match != null) {

						// create file name
						var path = FileUtils.sanitizeFileName(item.fileName)
						// substringBeforeLast gives "" when there is no dot, so a name without a
						// dot also takes this branch. Its extension part is then "", so the path
						// ends in "." and the step below drops that dot.
						if (path.substringBeforeLast(".", "").trim().isEmpty()) {
							val name = io.reactivex.rxjava3.internal.operators.observable.z_2.y(item.urlKey, null, null)
							path = name.substringBeforeLast(".", "").trim() + "." + item.fileName.substringAfterLast(".", "")
						}
						val packageManager = File(folder, path)
						// The base name is trimmed and rejoined with its extension. Example: " my
						// clip .mp4" becomes "my clip.mp4", and "base." becomes "base".
						var name = packageManager.nameWithoutExtension.trim()
						val ext = packageManager.extension
						if (ext.isNotEmpty()) {
							name = "$name.$ext"
						}

						val packageManager1 = File(folder, name)
						val info = DownloadUpdate().also {
							it.url = item.urlKey
							it.fileName = name
							it.originalUrl = item.urlKey
							it.thumbUrl = item.thumbUrl
							it.filePath = packageManager1.absolutePath
							it.title = item.mediaName
							// When the file has no source URL, its own URL is used as the referer.
							it.referer = item.sourceUrl ?: item.urlKey
							it.mimeType = item.mimeType
							it.isRegionDownloadable = item.regionDownloadable
							it.resolution = item.resolution
							it.mediaId = item.uid
							it.isVideo = item.isVideo
							it.isAudio = item.isAudio
							it.isLiveStream = item.isLiveStream
							it.isMasterFile = item.isMasterFile
							it.audioUrl = item.audioUrl
							it.duration = item.duration
						}
						val regions = item.regions
						// Regions are serialized only when there is at least one.
						if (regions.count() > 0) {
							info.regions = regions.toJson(null)
						}
						val preferences = preferences.get()
						val manage = preferences.getBoolean(context.getString(R.string.pref_key_download_built_in_manager), false)
						// With this preference on, the file goes through the system
						// DownloadManager. A failed folder check or a thrown error counts as failure,
						// and a toast reports it.
						if (manage) {

							// The file is named after its title, or after its URL when there is no
							// title.
							val fileName = info.title ?: info.url
							var started = true
							val url = info.url
							try {

								// create pool folder
								val path1 = preferences.getString(context.getString(R.string.pref_key_download_location),
										Environment.getExternalStorageDirectory().toString())
								val uri = Uri.parse(url)
								val request = DownloadManager.Request(uri)
								val poolDirectory = context.getString(R.string.app_name)
								val folder = File(path1, poolDirectory)
								// The mkdirs result is not used; the exists check below decides
								// whether this path goes on.
								if (!folder.exists()) {
									folder.mkdirs()
								}

								// validate pool folder
								if (!folder.exists()) {
									showToast(R.string.error_download_location_error)
									started = false
								} else {
									val name = FileUtils.sanitizeFileName(fileName)
									// The extension comes from the URL, and "mp4" is used when
									// none is found.
									var ext = FileUtils.getUrlExtension(url, false)
									if (TextUtils.isEmpty(ext)) {
										ext = "mp4"
									}
									val downloadedFileName = "$name.$ext"

									// set the destination directory for the downloaded file
									request.setDestinationInExternalPublicDir(poolDirectory, downloadedFileName)

									// set download meta data
									request.allowScanningByMediaScanner() // enables the file to be scanned by the media scanner
									request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) // shows a notification when download is completed
									val downloadManager = context.getSystemService(
											Context.DOWNLOAD_SERVICE) as DownloadManager

									// now enqueue the request to start the download
									downloadManager.enqueue(request)

									showToast(R.string.message_download_started_none_manage)
								}

							} catch (e: Throwable) {
								showToast(R.string.error_general)
								ErrorLogger.log()
								started = false
							}
							// On this path the processor is not used; the file counts as started
							// once the request is enqueued.
							started
						} else if (!com.bumptech.glide.c_2.e0(context)) {
							showToast(R.string.error_network_problem)
							false
						} else if (if (!preferences.getBoolean(context.getString(R.string.pref_key_download_wifi_only), false)) {
									!com.bumptech.glide.c_2.e0(context)
								} else {
									!com.bumptech.glide.c_2.h0(context) && !com.bumptech.glide.c_2.f0(context)
								}) {
							val sheetView = DownloadHelper.inflateBottomSheet(activity as FragmentActivity)
							val messageText = getDisplayContext().getString(R.string.error_download_network_not_match)
							sheetView.addText(messageText, false, null, null, null, null, null, null, null, false, null)
							sheetView.addButtonFromResource(R.string.title_download_settings, R.drawable.ic_settings_20px, false, null, OpenSettingsClickAction(this))
							sheetView.addSpace(16.0F)
							sheetView.show(null)
							false
						} else {
							// Otherwise the update is turned into DownloadData and sent to the
							// processor as SaveDownload.
							val processor = downloader.get() as DownloadCommandProcessor
							val dat = DownloadData.CREATOR.fromUpdate(info, info.url)
							val command = SaveDownload(dat)
							processor.dispatch(command)
							true
						}
					} else {
						RangeUtils.showToast(context, R.string.error_download_url_malform, Toast.LENGTH_SHORT)
						false
					}
				}
			}
		}

		if (status) {
			showToast(R.string.message_download_started)
		}

		// keep recent path values
		val first = fileInfos.firstOrNull()
		val manageUrl = first?.sourceUrl ?: ""
		val preferences = preferences.get()
		val edit = preferences.edit()
		edit.putString(context.getString(R.string.pref_key_download_recent_location), folder)
		edit.putString("last_cancelled_copied_url", manageUrl)
		edit.putString("last_cancelled_copied_url_prompt", manageUrl)
		edit.apply()

		// remind for rating
		showRatingPrompt(activity)
	}

	/**
	 * Without a view nothing changes; otherwise the label shows logout when logged in and login
	 * otherwise.
	 */
	fun updateLoginButton(loggedIn: Boolean) {
		val view = view
		val btnLogin = view?.findViewById<TextView>(R.id.btnLogin)
		val context = getDisplayContext()
		val s = context.getString(
				if (loggedIn) R.string.btn_logout
				else R.string.btn_login)
		btnLogin?.text = s
	}

	/**
	 * activity must be a SafHelperHost, or the cast throws. The chosen folder is stored first;
	 * with write permission the downloads start at once. Otherwise the stored folder is cleared,
	 * skipNextShow is set on the app-open controller, and the folder flow is started with a
	 * FolderPickedHandler that holds these files.
	 */
	fun requestDownload(fileInfos: List<FileInfo>, folder: String, activity: FragmentActivity?) {

		val safHelper = StorageHelperHolder.getStorageHelper(context)
		(activity as SAMActivity).setSafHelper(safHelper)
		val saf = safHelper as SafHelperImpl

		// permission granted
		saf.setSelectedFolder(context, folder)
		if (saf.hasWritePermission(activity, folder)) {
			startDownloads(fileInfos, folder, activity)
			return
		}

		// grant permissions
		(adManager.get().openAppProvider.get() as InterstitialController).skipNextShow = true
		saf.setSelectedFolder(context, "")
		com.bumptech.glide.e_2.P(safHelper, activity, !DownloadHelper.isImgurSource(),
				FolderPickedHandler(safHelper, activity, this, fileInfos), 6)
	}
}
