package retrofit2

import android.content.Context
import com.code.app.downloader.manager.DownloadManager2
import com.code.app.downloader.manager.DownloadManagerImpl
import com.code.app.downloader.manager.InitDownloadsCoroutine
import com.code.app.downloader.manager.TrustedHostnameVerifier
import okhttp3.OkHttpClient

/**
 * The process-wide download manager. The first call builds it: it keeps the application context,
 * gets an OkHttp client that lets the user's trusted hosts skip the hostname check, and loads the
 * saved downloads.
 */
object DownloadManagerProvider {

    @Volatile
    private var instance: DownloadManagerImpl? = null

    @JvmStatic
    fun get(context: Context): DownloadManager2 {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: DownloadManagerImpl().also { manager ->
                manager.context = context.applicationContext
                manager.okHttpClient = OkHttpClient.Builder()
                    .hostnameVerifier(TrustedHostnameVerifier(manager))
                    .build()
                instance = manager
                InitDownloadsCoroutine.init(manager)
            }
        }
    }
}
