package nh;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import engine.SourceRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;


/**
 * Stand-in for Fetch2's {@code OkHttpDownloader} (fetch2okhttp is not served) under the short name
 * the app builds it by: makes the downloader's HTTP requests with the given OkHttp client (a
 * default client when null). The stand-in always fetches a file in one stream.
 */
public class a_2 implements hh.g_2 {

    public final OkHttpClient client;
    public final lh.d_2 fileDownloaderType;

    public a_2(OkHttpClient client, lh.d_2 fileDownloaderType) {
        this.client = client != null ? client : new OkHttpClient();
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public Downloader.FileDownloaderType getRequestFileDownloaderType(Downloader.ServerRequest request,
            Set<Downloader.FileDownloaderType> supportedFileDownloaderTypes) {
        return fileDownloaderType == lh.d_2.PARALLEL ? Downloader.FileDownloaderType.PARALLEL
                : Downloader.FileDownloaderType.SEQUENTIAL;
    }

    /**
     * Sends the request; with {@code rangeStart} above 0 only the bytes from there on are asked
     * for. The caller closes the response.
     */
    public okhttp3.Response execute(SourceRequest request, long rangeStart) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (rangeStart > 0L) {
            builder.header("Range", "bytes=" + rangeStart + "-");
        }
        if ("HEAD".equals(request.requestMethod)) {
            builder.head();
        } else {
            builder.get();
        }
        return client.newCall(builder.build()).execute();
    }
}
