/*
 * Receives a resolved file description, or null, for the input fragment. A non-null result is
 * marked resolved, has known error types turned into user-facing messages, and is merged into the
 * input view. After either case, the file-info line is refreshed with the input view's file count.
 */
package com.code.app.view.download

import com.code.app.downloader.model.FileInfo
import com.videodownloader.imgurvideodownloader.R
import app.error.HttpStatusException
import mediaerrors.ForbiddenError
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import javax.net.ssl.SSLPeerUnverifiedException

class FileInfoListener(
    private val receiver: DownloadInputFragment,
) : (FileInfo?) -> Unit {
    override fun invoke(fileInfo: FileInfo?) {
        // Without the input view nothing happens, not even the count update.
        val inputView = receiver.inputView ?: return
        if (fileInfo != null) {
            fileInfo.isResolved = true
            fileInfo.error?.let { error ->
                fileInfo.errorMessage = error.message
                when {
                    error is javax.net.ssl.SSLPeerUnverifiedException -> {
                        val res = receiver.displayContext
                        fileInfo.errorHint = res.getString(R.string.message_resolve_ssl_not_verified)
                    }
                    error is HttpStatusException -> {
                        // Only a 403 status is rewritten; other HTTP statuses keep the message
                        // taken from the exception.
                        if (error.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            // The original cause is kept, and a plain exception stands in as the
                            // cause when the HTTP error has none.
                            fileInfo.error =
                                ForbiddenError(error.cause ?: Exception("Forbidden"))
                            fileInfo.errorMessage =
                                receiver.displayContext.getString(R.string.error_restricted_video)
                        }
                    }
                    // The file name is put on its own line after the not-found text.
                    error is java.io.FileNotFoundException -> {
                        fileInfo.errorMessage =
                            receiver.displayContext.getString(
                                R.string.error_file_not_found_message,
                            ) +
                                "\n" +
                                fileInfo.fileName
                    }
                }
            }
            inputView.addOrMergeFileInfo(fileInfo)
        }
        // This runs for null results too, so the count is refreshed even when nothing was added.
        val res = receiver.displayContext
        inputView.tvFileInfo.text =
            res.getString(R.string.message_file_info, inputView.fileCount)
    }
}
