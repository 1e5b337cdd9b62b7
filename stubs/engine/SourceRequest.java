package engine;

import android.net.Uri;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for Fetch2's {@code Downloader.ServerRequest} (Fetch2 is not served) under the name the
 * app's storage resolver uses: where one download is written ({@code path} is the file path or
 * a content URI string, {@code uri} the same as a Uri) and how it is fetched.
 */
public class SourceRequest {

    public final int id;
    public final String url;
    public final Map<String, String> headers;
    public final String path;
    public final Uri uri;
    public final String requestMethod;

    public SourceRequest(int id, String url, Map<String, String> headers, String path, String requestMethod) {
        this.id = id;
        this.url = url;
        this.headers = headers;
        this.path = path;
        this.uri = path.startsWith("content://") || path.startsWith("file://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        this.requestMethod = requestMethod;
    }

    public String getFile() {
        return path;
    }

    public Uri getFileUri() {
        return uri;
    }
}
