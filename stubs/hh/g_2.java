package hh;

import com.tonyodev.fetch2core.Downloader;

/**
 * Stand-in for Fetch2's {@code FileServerDownloader} (Fetch2 is not served) under the short name the
 * app uses: the downloader for Fetch's own file-server URLs.
 */
public interface g_2 extends Downloader {
}
