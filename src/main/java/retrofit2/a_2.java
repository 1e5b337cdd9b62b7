package retrofit2;

import android.content.Context;

import com.code.app.downloader.manager.DownloadManager2;

/**
 * The short name under which the command processor asks for the process-wide download manager.
 */
public final class a_2 {

    private a_2() {
    }

    /** Same as {@link DownloadManagerProvider#get(Context)}. */
    public static DownloadManager2 k(Context context) {
        return DownloadManagerProvider.get(context);
    }
}
