/*
 * Gathers download-related helpers in a companion object, plus an instance side that turns an
 * animated image resource into its raw bytes. Clipboard text goes through getClipboardUrl and then
 * extractValidUrl to yield one URL. Content-Disposition headers go through
 * parseContentDisposition, which calls decodeRfc5987Value, which in turn checks each byte with
 * isAttrChar, before the result is packed into HeaderParams. The player-notification helpers all
 * read and act on AudioPlayerService's static instance, notification and notificationId, so they
 * depend on whatever state the service has set. enqueueDownloadWork builds an expedited
 * DownloadWorker request and hands it to WorkScheduler.
 */
package app.download.helpers

import android.app.Notification
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.work.d_2
import androidx.work.g0_2
import androidx.work.x_2
import animation.AnimatedImage
import app.media.viewer.MediaItem
import app.media.viewer.MediaType
import buffers.ArraySlice
import com.bumptech.glide.manager.n_2
import com.code.app.downloader.HeaderParams
import com.code.app.downloader.workder.DownloadWorker
import com.code.app.mediaplayer.AudioPlayerService
import com.code.app.mediaplayer.MediaPlayerConfig
import com.code.app.sheetview.SheetView
import com.code.app.utils.FileUtils
import com.videodownloader.imgurvideodownloader.R
import com.videodownloader.imgurvideodownloader.databinding.DialogBottomLayoutBinding
import component.Component
import decoding.FrameDecoder
import io.reactivex.rxjava3.internal.operators.observable.z_2
import logging.AppLogHolder
import notifications.NotificationBuilder
import notifications.NotificationHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import scheduling.WorkScheduler
import transcode.Transcoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.Buffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern

class DownloadHelper : Component, n_2, Transcoder<AnimatedImage, ByteArray> {

    companion object {
        @JvmStatic
        fun inflateBottomSheet(context: FragmentActivity): SheetView = DialogBottomLayoutBinding
            .inflate(LayoutInflater.from(context), null, false)
            .root as SheetView

        /**
         * Only the top throwable and its direct cause are checked. If the top message is non-null,
         * its answer is final: a message "timeout" with a cause saying "File too large" gives
         * false.
         */
        @JvmStatic
        fun isFileTooLarge(throwable: Throwable?): Boolean {
            var message = throwable?.message
            if (message != null) {
                return message.contains("File too large")
            }
            message = throwable?.cause?.message
            if (message != null) {
                return message.contains("File too large")
            }
            return false
        }

        @JvmStatic
        fun isImgurSource(): Boolean {
            return "imgur".contains("_kc")
        }

        @JvmStatic
        fun buildDownloadSummary(
            context: Context,
            downloading: Int,
            paused: Int,
            queue: Int,
            failed: Int,
            finished: Int,
            downloadedDataSize: Long,
            totalDataSize: Long
        ): String {
            val progress = ""
            return context.getString(
                R.string.message_download_summary,
                downloading + paused + queue + failed + finished, finished, downloading, paused, failed,
                if (totalDataSize <= 0) {
                    progress
                } else {
                    String.format(
                        Locale.US,"%s / %s",
                        z_2.u(downloadedDataSize),
                        z_2.u(totalDataSize)
                    )
                }
            )
        }

        /**
         * Matches on an exact class or any subclass, for the throwable itself or its direct cause
         * only, so a match two causes deep is missed.
         */
        @JvmStatic
        fun isCauseOfType(throwable: Throwable, type: Class<*>): Boolean
        = throwable.javaClass == type
                || throwable.cause?.javaClass == type
                || type.isInstance(throwable)
                || throwable.cause?.let { type.isInstance(it) } == true


        /**
         * Uses the cause's message only when the cause's class equals type exactly, so a subclass
         * cause falls back to the outer message, which may be null.
         */
        @JvmStatic
        fun getCauseMessage(throwable: Throwable, type: Class<*>): String? {
            return when {
                throwable.cause?.javaClass == type -> {
                    (throwable.cause)?.message
                }

                else -> {
                    throwable.message
                }
            }
        }

        /**
         * Reuses the service's current notification when it has one; otherwise it builds a
         * fallback with the player channel, the configured icon or a default, and the app name.
         */
        @JvmStatic
        fun createPlayerNotification(context: Context): Notification {
            var notification = AudioPlayerService.notification
            if (notification == null) {
                val builder = NotificationBuilder(
                    context,
                    context.getString(R.string.notification_channel_id_player)
                )
                builder.notification.icon = MediaPlayerConfig.notificationIcon
                    ?: R.drawable.ic_play_circle_filled_black_24dp
                builder.setContentTitle(context.getString(R.string.app_name))
                builder.setContentText(context.getString(R.string.message_media_player_init))
                builder.priority = 0
                notification = builder.build()
            }
            return notification
        }

        /**
         * On a hard stop, or when the service uses id 1543, the foreground notification is removed
         * and both the current id and 1543 are cancelled; otherwise the service only leaves the
         * foreground and keeps its notification.
         */
        @JvmStatic
        fun stopPlayerService(hardStop: Boolean) {
            val serviceInstance = AudioPlayerService.instance
            if (serviceInstance != null) {
                val condition = hardStop || AudioPlayerService.notificationId == 1543
                serviceInstance.stopForeground(condition)
                if (condition) {
                    cancelNotification(serviceInstance)
                    cancelNotification(serviceInstance, 1543)
                }
                Objects.toString(AudioPlayerService.notification)
                AppLogHolder.logger.logVerbose()
            }
        }

        /**
         * Reads only the first clip item, trimmed. If the whole text parses as an HTTP URL it is
         * used as is; otherwise the last regex match that parses is used. Any failure, including a
         * missing clipboard service, yields null.
         */
        @JvmStatic
        fun getClipboardUrl(context: Context): String? {
            try {
                val clipboard = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                return clipboard.primaryClip?.let {
                    if (it.itemCount > 0) {
                        ( it.getItemAt(0).text?.toString()?.trim()?.let { text ->
                            text.takeIf { it.toHttpUrlOrNull() != null } ?: run {
                                val validUrls = ArrayList<String>()
                                Pattern.compile(
                                    "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?+-=\\\\.&]*)",
                                    Pattern.CASE_INSENSITIVE
                                )
                                    .matcher(text)
                                    .run {
                                        while (find()) {
                                            validUrls.add(text.substring(start(0), end(0)))
                                        }
                                    }
                                // Only the last match is tried, so an earlier valid URL is ignored
                                // when the last one fails to parse.
                                if (validUrls.isNotEmpty() && validUrls.last().trim().toHttpUrlOrNull() != null) {
                                    validUrls.last().trim()
                                } else {
                                    null
                                }
                            }
                        }).let { output ->
                            if (output != null) {
                                // extractValidUrl also splits a value made of several joined URLs;
                                // if it throws, the unsplit value is kept.
                                try {
                                    extractValidUrl(output)
                                } catch (err: Throwable) {
                                    AppLogHolder.logger.logErrors()
                                    output
                                }.trim()
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                }
            } catch (err: Throwable) {
                AppLogHolder.logger.logErrors()
            }
            return null
        }

        @JvmStatic
        fun extractValidUrl(url: String): String {
            return url.split("http", ignoreCase = true)
                .filter { it.isNotEmpty() }
                .map { "http${it}" }
                .findLast { it.toHttpUrlOrNull() != null }
                ?: url
        }

        /**
         * With no id given, the service's current notification id is cancelled, under a null tag.
         */
        @JvmStatic
        fun cancelNotification(context: Context, notificationId: Int? = null) {
            NotificationHelper(context).notificationManager.cancel(null, notificationId
                ?: AudioPlayerService.notificationId)
        }

        /**
         * Accepts the attr-char set of RFC 5987: ASCII letters, digits and the listed symbols.
         * Bytes from 0x80 upward are negative as Byte and never match.
         */
        @JvmStatic
        fun isAttrChar(byte: Byte): Boolean {
            return (byte in '0'.code..'9'.code)
                    || (byte in 'a'.code..'z'.code)
                    || (byte in 'A'.code..'Z'.code) //A-Z
                    || (byte == '!'.code.toByte())  // 33
                    || (byte == '#'.code.toByte())  // 35
                    || (byte == '$'.code.toByte())  // 36
                    || (byte == '&'.code.toByte())  // 38
                    || (byte == '+'.code.toByte())  // 43
                    || (byte == '-'.code.toByte())  // 45
                    || (byte == '.'.code.toByte())   // 46
                    || (byte == '^'.code.toByte())   // 94
                    || (byte == '_'.code.toByte())   // 95
                    || (byte == '`'.code.toByte())   // 96
                    || (byte == '|'.code.toByte())   // 124
                    || (byte == '~'.code.toByte())   // 126
        }

        /**
         * The value is encoded with charset, then rebuilt byte by byte, so %XX escapes may form
         * multi-byte sequences in that charset. For example, "a%20b" gives the bytes 'a', 0x20,
         * 'b', which decode to "a b".
         */
        @JvmStatic
        fun decodeRfc5987Value(value: String, charset: Charset): String {
            val valueBytes = value.toByteArray(charset)
            val bos = ByteArrayOutputStream()
            var i = 0

            while (i < valueBytes.size) {
                val currentChar = valueBytes[i]
                if (isAttrChar(currentChar)) {
                    bos.write(currentChar.toInt())
                    i++
                } else if (currentChar == '%'.code.toByte() && i < valueBytes.size - 2) {
                    val hexChars = charArrayOf(
                        valueBytes[i + 1].toInt().toChar(),
                        valueBytes[i + 2].toInt().toChar()
                    )
                    try {
                        val hexString = String(hexChars)
                        val hexValue = hexString.toInt(16)
                        bos.write(hexValue)
                        i += 3
                    } catch (err: NumberFormatException) {
                        // Non-hex digits after '%', as in "%zz", are reported as a format error
                        // instead of a NumberFormatException.
                        throw IllegalArgumentException(
                            ("Invalid header field parameter format " +
                                    "(as defined in RFC 5987)"),
                            err
                        )
                    }
                } else {
                    // Spaces, quotes and any other byte outside the attr-char set make the whole
                    // value invalid.
                    throw IllegalArgumentException(
                        ("Invalid header field parameter format " +
                                "(as defined in RFC 5987)")
                    )
                }
            }

            val bytes = bos.toByteArray()
            return String(bytes, charset)
        }

        /**
         * Returns the disposition type, name, filename, charset and size. Throws on an empty type,
         * on a parameter without '=', on an unknown charset name or on a non-numeric size.
         */
        @JvmStatic
        public fun parseContentDisposition(contentDisposition: String): HeaderParams {
            var index = contentDisposition.indexOf(';')
            val type = (if (index >= 0) contentDisposition.substring(0, index) else contentDisposition).trim()
            if (type.isEmpty()) {
                throw IllegalArgumentException("Content-Disposition header must not be empty")
            }

            // Check if we have any parameter
            val parts = ArrayList<String>()
            parts.add(type)

            // For 'attachment; filename="a;b.txt"' the loop yields "attachment" and
            // 'filename="a;b.txt"', because the inner ';' is inside quotes.
            if (index >= 0) {
                // Parameters are separated by ';' outside of quoted values
                do {
                    var nextIndex = index + 1
                    var inQuote = false
                    var escaped = false
                    while (nextIndex < contentDisposition.length) {
                        val ch = contentDisposition[nextIndex]
                        if (ch == ';') {
                            if (!inQuote) {
                                break
                            }
                        } else if (!escaped && ch == '"') {
                            inQuote = !inQuote
                        }
                        // A backslash escapes only the next character, so \" does not toggle
                        // inQuote, while \\ resets the escape.
                        if (ch == '\\' && !escaped) {
                            escaped = true
                        } else {
                            escaped = false
                        }
                        ++nextIndex
                    }
                    val parameter = contentDisposition.substring(index + 1, nextIndex).trim()
                    if (parameter.isNotEmpty()) {
                        parts.add(parameter)
                    }
                    // index now points at the separating ';' or at the end, so the next pass
                    // starts just after it, and the loop ends once the end is reached.
                    index = nextIndex
                } while (index < contentDisposition.length)
            }

            var filename: String? = null
            var name: String? = null
            var size: Long? = null
            var charset: Charset? = null
            // parts2 is the disposition type found before the first ';'.
            val parts2 = parts[0]
            parts.subList(1, parts.size).forEach { parameter ->
                val eq = parameter.indexOf('=')
                if (eq == -1) {
                    throw IllegalArgumentException("Invalid content disposition format")
                }
                // Keys are matched exactly and case-sensitively, so "FileName" or "filename " with
                // a space before '=' is ignored.
                val k = parameter.substring(0, eq)
                var v = parameter.substring(eq + 1)
                // Quotes are removed only when they surround the whole value.
                if (v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length - 1)
                }
                when (k) {
                    "name" -> {
                        name = v
                    }
                    "filename*" -> {
                        // Expects charset'language'value. For example, "UTF-8''na%C3%AFve.txt" has
                        // quote1 at 5 and quote2 at 6, which gives UTF-8 and "naïve.txt". The
                        // language part is skipped.
                        val quote1 = v.indexOf('\'')
                        val quote2 = v.indexOf('\'', quote1 + 1)
                        if (quote1 != -1 && quote2 != -1) {

                            val charsetName = v.substring(0, quote1).trim()
                            val valueCharset = Charset.forName(charsetName)
                            charset = valueCharset

                            // UTF-8 or ISO-8859-1 is expected; the result is not enforced
                            StandardCharsets.UTF_8 == valueCharset || StandardCharsets.ISO_8859_1 == valueCharset
                            filename = decodeRfc5987Value(v.substring(quote2 + 1), valueCharset)
                        } else {
                            // Without both quotes, the whole value is percent-decoded as US-ASCII
                            // and no charset is recorded.
                            filename = decodeRfc5987Value(v, StandardCharsets.US_ASCII)
                        }
                    }
                    "filename" -> {
                        // A filename* parameter always wins: it overwrites filename, while a plain
                        // filename is taken only while none is set, whatever the order.
                        if (filename == null) {
                            if (v.startsWith("=?", ignoreCase = false)) {
                                // Group 1 of the match names the charset and group 2 holds Base64
                                // text; when nothing matches, the raw value is kept.
                                val filenameMatcher = HeaderParams.encodedFilenamePattern.matcher(v)
                                if (filenameMatcher.find()) {
                                    v = String(
                                        Base64.decode(filenameMatcher.group(2), Base64.DEFAULT),
                                        Charset.forName(filenameMatcher.group(1))
                                    )
                                }
                            }
                            filename = v
                        }
                    }
                    "size" -> {
                        size = v.toLong()
                    }
                }
            }

            // Any remaining quote characters are removed from the filename and it is trimmed; a
            // null filename stays null.
            return HeaderParams(parts2, name, filename?.replace("\"", "")?.trim(), charset, size)
        }

        /**
         * The uri string, when present, becomes the item path, while the type and title are always
         * derived from filePath.
         */
        @JvmStatic
        fun createMediaInfo(uri: Uri?, filePath: String): MediaItem {
            val path: String = uri?.toString() ?: filePath
            val info = MediaItem(path)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getUrlExtension(filePath, false))
            // Only when the extension maps to a MIME type are the type, caption and title set;
            // otherwise the item keeps only its path.
            if (mime != null) {
                // The checks run in order, so a MIME type that holds both words counts as video.
                info.type = if (mime.contains("video", ignoreCase = true)) {
                    MediaType.VIDEO
                } else if (mime.contains("image", ignoreCase = true)) {
                    MediaType.IMAGE
                } else {
                    MediaType.OTHER
                }
                info.caption = mime
                var name: String? = File(filePath).name
                val ext = FileUtils.getUrlExtension(filePath, true)
                if (!TextUtils.isEmpty(ext)) {
                    // Only the extension at the end of the name is removed.
                    name = name!!.removeSuffix(ext!!)
                }
                info.title = name.orEmpty()
            }
            return info
        }

        @JvmStatic
        fun enqueueDownloadWork(context: Context) {
            // No content URI triggers are registered
            val contentUriTriggers = LinkedHashSet<Nothing>()
            val constraints = d_2(
                2, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) contentUriTriggers.toSet() else emptySet()
            )
            // Marks the work spec as expedited and sets its quota policy before the request is
            // built, so both settings are part of the built request.
            val workerBuilder: g0_2 = x_2(DownloadWorker::class.java)
            val workSpec = workerBuilder.b
            workSpec.expedited = true
            workSpec.outOfQuotaPolicy = 1
            val workerRequest = workerBuilder.b(constraints).a()
            // Every request goes under the same unique name, "file_downloader", so the scheduler
            // can treat repeated calls as one named job.
            WorkScheduler
                .getInstance(context)
                .enqueueUniqueWork(
                    "file_downloader",
                    workerRequest
                )
        }

    }

    /**
     * Holds the kind chosen at construction; the two-argument constructor limits it to 9, 10, 11
     * or 13 to 29.
     */
    @JvmField
    var kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    // Kinds other than 10, 11 and 13 to 29 fall back to 9
    constructor(source: Int, env: Int) : this(
        when (source) {
            // For example, (12, anything) gives kind 9 and (20, anything) gives 20; env is
            // ignored.
            10, 11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 -> source
            else -> 9
        }
    )

    /**
     * Takes the decoder's raw data buffer and returns it as a byte array resource; the options are
     * not used.
     */
    override fun decodeBuffer(
        originalBuffer: Resource<AnimatedImage>,
        charset: Options
    ): Resource<ByteArray> {
        val buffer = (originalBuffer.get().state.frameLoader.decoder as FrameDecoder)
            .rawData
            .asReadOnlyBuffer()
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == (slice.data as ByteArray).size) {
            bytes = buffer.array()
        } else {
            // The copy runs from position 0 to the limit, whatever position the source buffer had,
            // so a partly read buffer is still copied in full.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(bytes)
        }
        return ByteArrayResource(bytes)
    }
}
