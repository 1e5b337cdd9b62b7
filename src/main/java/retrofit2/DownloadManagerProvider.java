package retrofit2;

import android.content.Context;

import com.code.app.downloader.manager.DownloadManager2;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.manager.InitDownloadsCoroutine;
import com.code.app.downloader.manager.TrustedHostnameVerifier;

import okhttp3.OkHttpClient;

/**
 * The process-wide download manager. The first call builds it: it keeps the application context,
 * gets an OkHttp client that lets the user's trusted hosts skip the hostname check, and loads the
 * saved downloads.
 */
public final class DownloadManagerProvider {

    private static volatile DownloadManagerImpl instance;

    private DownloadManagerProvider() {
    }

    public static DownloadManager2 get(Context context) {
        DownloadManagerImpl manager = instance;
        if (manager != null) {
            return manager;
        }
        synchronized (DownloadManagerProvider.class) {
            if (instance == null) {
                manager = new DownloadManagerImpl();
                manager.context = context.getApplicationContext();
                manager.okHttpClient = new OkHttpClient.Builder()
                        .hostnameVerifier(new TrustedHostnameVerifier(manager))
                        .build();
                instance = manager;
                InitDownloadsCoroutine.INSTANCE.init(manager);
            }
            return instance;
        }
    }
}
