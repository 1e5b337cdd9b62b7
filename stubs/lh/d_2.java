package lh;

/**
 * Stand-in for Fetch2's {@code Downloader.FileDownloaderType} (Fetch2 is not served) under the short
 * name the app passes to the OkHttp downloader.
 */
public enum d_2 {
    SEQUENTIAL, PARALLEL
}
