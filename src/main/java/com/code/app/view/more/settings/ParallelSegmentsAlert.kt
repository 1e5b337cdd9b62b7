package com.code.app.view.more.settings

import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

/**
 * Alert shown when the parallel segments setting can't be changed while downloads are unfinished
 */
class ParallelSegmentsAlert : (AlertBuilder) -> Unit {
    /**
     * Message-only alert with a dismiss button. It holds no state, so the shared instance can be
     * reused.
     */
    override fun invoke(builder: AlertBuilder) {
        builder.apply {
            messageRes = R.string.error_download_parallel_segments_settings
            setPositiveButton(R.string.btn_got_it, null)
        }
    }

    companion object {
        val instance = ParallelSegmentsAlert()
    }
}
