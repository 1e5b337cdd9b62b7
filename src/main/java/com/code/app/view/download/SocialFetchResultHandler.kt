/*
 * Handles the result of fetching a pasted URL's media from a social source. The loading spinner is
 * hidden first. On success, the media, or each of its children, becomes file info shown in the
 * input view. On failure, the error is matched by cause type to a message and shown under a base
 * text, then logged and reported with the URL. Success and failure are told apart by whether an
 * error is passed, not by whether media is.
 */
package com.code.app.view.download

import android.view.View
import app.download.helpers.DownloadHelper
import app.download.helpers.ReportFormatter
import app.download.helpers.ReportFormatter as MessageFormatter
import com.code.data.datastore.MultiLogger
import com.code.app.view.main.report.CrashReporter
import com.code.domain.app.model.MediaFile
import com.videodownloader.imgurvideodownloader.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import notfound.MediaNotFoundException
import errors.NetworkUnavailableException
import mediaerrors.ForbiddenError
import restrictions.NotDownloadableException

internal class SocialFetchResultHandler(
    private val fragment: DownloadInputFragment,
    private val url: String,
) : (MediaFile?, Throwable?) -> Unit {
    override fun invoke(fetchMediaFile: MediaFile?, fetchError: Throwable?) {
        // The spinner is hidden on every path; with no input view the lookup gives null and
        // nothing is hidden.
        val pb = fragment.inputView?.findViewById<View>(R.id.pbLoading)
        pb?.visibility = View.GONE
        if (fetchError == null) {
            // Success output needs the input view; without it the result is dropped silently.
            fragment.inputView?.let {
                // A success with no media still counts as success: only a not-found toast is shown
                // and nothing is reported.
                if (fetchMediaFile == null) {
                    fragment.showToast(R.string.error_download_social_media_info_not_found)
                } else if (fetchMediaFile.isMasterFile() ||
                    fetchMediaFile.getChildren().isNullOrEmpty()
                ) {
                    // A master file, or media with null or empty children, is shown as one entry
                    // built from it and the URL.
                    fragment.showFileInfo(fragment.buildFileInfo(fetchMediaFile, url))
                } else {
                    // Otherwise each child becomes its own entry and the parent none; a parent
                    // with three children shows three entries.
                    fetchMediaFile.getChildren()?.forEach { child ->
                        fragment.showFileInfo(fragment.buildFileInfo(child, url))
                    }
                }
            }
            return
        }
        // The checks run in order and the first matching cause type picks the text; each known
        // type appends a blank line and a cause message to its own base text.
        val msg =
            when {
                // Any IOException in the cause chain, subclasses included, lands in this branch
                // before the later types are tried.
                DownloadHelper.isCauseOfType(
                    fetchError,
                    NetworkUnavailableException::class.java,
                ) ||
                    DownloadHelper.isCauseOfType(
                        fetchError,
                        ConnectException::class.java,
                    ) ||
                    DownloadHelper.isCauseOfType(
                        fetchError,
                        SocketTimeoutException::class.java,
                    ) ||
                    DownloadHelper.isCauseOfType(fetchError, IOException::class.java) ->
                    MessageFormatter.format(
                        fragment.displayContext.getString(R.string.error_network_problem),
                        "\n\n",
                        DownloadHelper.getCauseMessage(
                            fetchError,
                            NetworkUnavailableException::class.java,
                        ),
                    )
                DownloadHelper.isCauseOfType(
                    fetchError,
                    MediaNotFoundException::class.java,
                ) ->
                    MessageFormatter.format(
                        fragment.displayContext.getString(R.string.error_media_not_found_message),
                        "\n\n",
                        DownloadHelper.getCauseMessage(
                            fetchError,
                            MediaNotFoundException::class.java,
                        ),
                    )
                DownloadHelper.isCauseOfType(
                    fetchError,
                    NotDownloadableException::class.java,
                ) ->
                    MessageFormatter.format(
                        fragment.displayContext.getString(R.string.error_media_not_downloadable),
                        "\n\n",
                        DownloadHelper.getCauseMessage(
                            fetchError,
                            NotDownloadableException::class.java,
                        ),
                    )
                DownloadHelper.isCauseOfType(
                    fetchError,
                    ForbiddenError::class.java,
                ) ->
                    MessageFormatter.format(
                        fragment.displayContext.getString(R.string.error_media_forbidden_message),
                        "\n\n",
                        DownloadHelper.getCauseMessage(
                            fetchError,
                            ForbiddenError::class.java,
                        ),
                    )
                else -> {
                    // A cause of none of the listed types gets a generic text with no cause
                    // message.
                    fragment.displayContext.getString(R.string.error_download_social_media_info)
                }
            }
        // The base text is different for the Imgur source. It is joined to the cause text with a
        // colon and a blank line, so base B and cause text C give B, then a colon, a blank line
        // and C.
        val base =
            if (!DownloadHelper.isImgurSource()) {
                fragment.displayContext.getString(R.string.message_download_fetch_file_error)
            } else {
                fragment.displayContext.getString(R.string.error_check_url)
            }
        val errorMessage = MessageFormatter.format(base, ":\n\n", msg)
        // Nothing in this handler hides the error text again once it is shown.
        fragment.inputView?.tvErrorMessage?.text = errorMessage
        fragment.inputView?.tvErrorMessage?.visibility = View.VISIBLE
        // Logging and the crash report happen on every failure, after the message is displayed.
        MultiLogger.logError()
        // The report message is the prefix, the URL and a trailing space.
        val error = ReportFormatter.format("Social fetch error: ", url, " ")
        var statedCause = fetchError
        // A message containing that phrase, matched case-sensitively, is treated as a wrapper, and
        // its cause, if there is one, is attached to the report instead.
        if (fetchError.message?.contains("An error has occurred", false) == true) {
            statedCause = fetchError.cause ?: fetchError
        }
        // The fetch error is not rethrown; it only travels as the cause of the new exception.
        CrashReporter.reportException(Exception(error, statedCause))
    }
}
