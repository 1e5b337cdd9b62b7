/*
 * Maps a fixed index to a zero-argument action. Index 0 builds a new HlsDownloadManager, 1 blocks
 * the calling thread for one second, 2 to 6 return Unit at once, and any other index returns a
 * value from an outside call.
 */
package com.code.app.downloader.hls

import kotlin.jvm.internal.Lambda

class DownloadActions(private val index: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> HlsDownloadManager()
            1, 2, 3, 4, 5, 6 -> {
                if (index == 1) {
                    Thread.sleep(1000)
                }
                Unit
            }
            else -> com.onesignal.internal.c_2()
        }
    }

    /**
     * Holds one shared instance for each index from 0 to 7.
     */
    companion object {

        val actionZero = DownloadActions(0)
        val actionOne = DownloadActions(1)
        @JvmField val actionTwo = DownloadActions(2)
        val actionThree = DownloadActions(3)
        val actionFour = DownloadActions(4)
        @JvmField val actionFive = DownloadActions(5)
        val actionSix = DownloadActions(6)
        val actionSeven = DownloadActions(7)
    }
}
