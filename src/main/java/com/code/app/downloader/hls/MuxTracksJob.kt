/*
 * Combines a downloaded video file and audio file into one MP4 with MediaMuxer, writing to a temp
 * path first and then moving the result to the output path. Each input gets its own
 * MediaExtractor, which takes the first track whose MIME starts with video/ or audio/. All video
 * samples are copied first, followed by audio samples, looping the audio from its start as needed,
 * until their timestamps pass the video duration. A finally block releases the muxer and
 * extractors, and a failed move ends in a thrown exception.
 */
package com.code.app.downloader.hls

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import androidx.datastore.preferences.a_2
import com.videodownloader.imgurvideodownloader.R
import java.io.IOException
import java.nio.ByteBuffer
import logging.AppLogHolder
import media.MediaProcess
import storage.StorageUtils

internal suspend fun muxTracks(
    task: HlsDownloadTask,
    videoTmpFile: String,
    audioTmpFile: String,
    outputFile: String
): String {
    // Load the FFmpeg media processor if it is bundled; the muxing below always uses MediaMuxer
    try {
        val clazz = Class.forName("com.code.app.ffmpegmediaprocess.FFMpegMediaProcess")
        val instance = clazz.getConstructor().newInstance() as MediaProcess
    } catch (e: ClassNotFoundException) {
        AppLogHolder.log.logDebug()
    }

    // Mux the video and audio tracks with MediaMuxer
    AppLogHolder.log.logVerbose()

    // The muxer writes to this temp path; outputFile receives the result only through moveFile
    // below.
    val tmp = HlsDownloadTask.resolveFilePath(task, "muxed_output.mp4")
    if (task.storageHelper.fileExists(tmp)) {
        task.storageHelper.deletePath(task.context, tmp)
    }

    val videoExtractor = MediaExtractor()
    videoExtractor.setDataSource(videoTmpFile)
    // videoDuration stays 0 when the track format has no KEY_DURATION, and the audio loop below
    // then writes only samples stamped at time 0.
    var videoIndex = -1
    val videoTrackCount = videoExtractor.trackCount
    var maxVideoInputSize = 0
    var videoFormat: MediaFormat? = null
    var videoDuration: Long = 0
    for (i in 0..<videoTrackCount) {
        videoFormat = videoExtractor.getTrackFormat(i)
        val mime = videoFormat.getString(MediaFormat.KEY_MIME)
        if (null != mime && mime.startsWith("video/")) {
            videoIndex = i

            if (videoFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                maxVideoInputSize = videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            }

            if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                videoDuration = videoFormat.getLong(MediaFormat.KEY_DURATION)
            }
            break
        }
    }
    // The extractor is released before require throws IllegalArgumentException, because the
    // finally block below covers only the code after the muxer is created.
    if (videoIndex < 0) {
        videoExtractor.release()
    }
    require(videoIndex >= 0) {
        "Error input file: No video track"
    }

    val audioExtractor = MediaExtractor()
    audioExtractor.setDataSource(audioTmpFile)
    var audioIndex = -1
    val audioTrackCount = audioExtractor.trackCount
    var audioFormat: MediaFormat? = null
    for (i in 0..<audioTrackCount) {
        audioFormat = audioExtractor.getTrackFormat(i)
        val mime = audioFormat.getString(MediaFormat.KEY_MIME)
        if (null != mime && mime.startsWith("audio/")) {
            audioIndex = i
            break
        }
    }
    // For the same reason, both extractors are released here before the audio require fails.
    if (audioIndex < 0) {
        videoExtractor.release()
        audioExtractor.release()
    }
    require(audioIndex >= 0) {
        "Error input file: No audio track"
    }
    require(null != videoFormat && null != audioFormat) {
        "Error input file: Video format or audio format could not be detected"
    }

    // Video and audio reads share this one buffer. Without KEY_MAX_INPUT_SIZE its size falls back
    // to 256 * 1024 = 262,144 bytes.
    val bufferSize = if (maxVideoInputSize > 0) maxVideoInputSize else 256 * 1024
    val byteBuffer = ByteBuffer.allocate(bufferSize)

    val muxer = MediaMuxer(tmp, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    try {
        val videoBufferInfo = MediaCodec.BufferInfo()
        // MediaMuxer requires every track to be added before start(), so both tracks are added
        // here and samples are written only afterwards.
        val videoMuxIndex = muxer.addTrack(videoFormat!!)
        val audioMuxIndex = muxer.addTrack(audioFormat!!)

        muxer.start()

        videoExtractor.unselectTrack(videoIndex)
        videoExtractor.selectTrack(videoIndex)
        // readSampleData returns a negative size at end of stream, which ends the copy. Each
        // written sample keeps its extractor timestamp and flags.
        while (true) {
            val sampleSize = videoExtractor.readSampleData(byteBuffer, 0)
            if (sampleSize < 0) {
                break
            }
            val presentationTimeUs = videoExtractor.sampleTime
            videoBufferInfo.size = sampleSize
            videoBufferInfo.presentationTimeUs = presentationTimeUs
            videoBufferInfo.offset = 0
            videoBufferInfo.flags = videoExtractor.sampleFlags
            muxer.writeSampleData(videoMuxIndex, byteBuffer, videoBufferInfo)
            videoExtractor.advance()
        }
        videoExtractor.unselectTrack(videoIndex)

        // Replay the audio track from the start until it covers the video duration
        val audioBufferInfo = MediaCodec.BufferInfo()
        audioExtractor.selectTrack(audioIndex)
        // startTime is the offset added to each replayed pass. For example, take a video duration
        // of 10,000,000 us and audio whose last sample is at 3,900,000 us. At end of stream
        // sampleEndTime is 3,900,000, which is below the duration, so the next pass is stamped
        // from 3,900,000 onward. Passes continue until a shifted time exceeds 10,000,000.
        var startTime: Long = 0
        var sampleEndTime: Long = 0
        while (true) {
            val sampleSize = audioExtractor.readSampleData(byteBuffer, 0)
            if (sampleSize < 0) {
                audioExtractor.unselectTrack(audioIndex)
                if (sampleEndTime < videoDuration) {
                    startTime = sampleEndTime
                    audioExtractor.selectTrack(audioIndex)
                    continue
                }
                break
            }
            val presentationTimeUs = audioExtractor.sampleTime
            audioBufferInfo.size = sampleSize
            audioBufferInfo.presentationTimeUs = startTime + presentationTimeUs
            sampleEndTime = audioBufferInfo.presentationTimeUs
            // A sample past the video duration ends the audio copy without being written, so no
            // audio sample is stamped later than the video duration.
            if (audioBufferInfo.presentationTimeUs > videoDuration) {
                audioExtractor.unselectTrack(audioIndex)
                break
            }
            audioBufferInfo.offset = 0
            audioBufferInfo.flags = audioExtractor.sampleFlags
            muxer.writeSampleData(audioMuxIndex, byteBuffer, audioBufferInfo)
            audioExtractor.advance()
        }

        muxer.stop()
    } finally {
        // Each release has its own try, so a failure in one still lets the others run. Errors here
        // are only logged.
        try {
            muxer.release()
        } catch (e: Exception) {
            AppLogHolder.log.logError()
        }
        try {
            videoExtractor.release()
        } catch (e: Exception) {
            AppLogHolder.log.logError()
        }
        try {
            audioExtractor.release()
        } catch (e: Exception) {
            AppLogHolder.log.logError()
        }
    }

    // When the move fails, a diagnostic IOException is built from the granted permissions, the
    // output's root path and the external paths. If building it throws, a generic permission error
    // is thrown instead.
    if (!task.storageHelper.moveFile(task.context, tmp, outputFile)) {
        val t: Throwable = try {
            val permissions = StorageUtils.grantedPermissions(task.context).joinToString(transform = { a_2.n.a(it) })
            val fileInfo = task.storageHelper.getFileInfo(task.context, outputFile)
            IOException(
                "Could not create out stream for $outputFile, perm path: ${fileInfo?.rootPath}, " +
                    "granted perms: [$permissions], ext paths: [${StorageUtils.externalPaths(task.context).joinToString()}]"
            )
        } catch (t2: Throwable) {
            Exception(task.context.getString(R.string.error_permission_not_granted), null)
        }
        throw t
    }

    return outputFile
}
