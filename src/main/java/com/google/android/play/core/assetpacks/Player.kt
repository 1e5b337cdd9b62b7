package com.google.android.play.core.assetpacks

import com.code.app.downloader.model.DownloadConfig
import com.google.gson.Gson
import java.io.File
import java.io.FileReader

/**
 * Download-config helpers under this short name (app code, not Play Core); q0_2.q hands on to
 * readConfig.
 */
object Player {

    /**
     * The config saved as JSON in configFile (written by SaveConfigTask). A missing, unreadable
     * or empty file gives the default config.
     */
    @JvmStatic
    fun readConfig(configFile: File): DownloadConfig {
        if (configFile.exists()) {
            try {
                FileReader(configFile).use { reader ->
                    val config: DownloadConfig? = Gson().fromJson(reader, DownloadConfig::class.java)
                    if (config != null) {
                        return config
                    }
                }
            } catch (e: Exception) {
                // unreadable or not JSON: fall back to the defaults below
            }
        }
        return DownloadConfig()
    }
}
