package com.tonyodev.fetch2core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import engine.SourceRequest;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.Downloader} (Fetch2 is not served): the
 * HTTP client side of the downloader, with the request and response types the app reads.
 */
public interface Downloader {

    /** Whether one download is fetched in one stream or in parallel parts. */
    enum FileDownloaderType {
        SEQUENTIAL, PARALLEL
    }

    /** Which type this downloader uses for the request, out of the supported ones. */
    FileDownloaderType getRequestFileDownloaderType(ServerRequest request, Set<FileDownloaderType> supportedFileDownloaderTypes);

    /** One request to the server: the download's id, URL, headers and output. */
    class ServerRequest extends SourceRequest {
        public ServerRequest(int id, String url, Map<String, String> headers, String file, String requestMethod) {
            super(id, url, headers, file, requestMethod);
        }
    }

    /** The server's answer: status code, headers and content length (-1 when unknown). */
    class Response {
        private final int code;
        private final boolean isSuccessful;
        private final long contentLength;
        private final Map<String, List<String>> responseHeaders;
        private final ServerRequest request;

        public Response(int code, boolean isSuccessful, long contentLength, Map<String, List<String>> responseHeaders,
                ServerRequest request) {
            this.code = code;
            this.isSuccessful = isSuccessful;
            this.contentLength = contentLength;
            this.responseHeaders = responseHeaders;
            this.request = request;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public long getContentLength() {
            return contentLength;
        }

        public Map<String, List<String>> getResponseHeaders() {
            return responseHeaders;
        }

        public ServerRequest getRequest() {
            return request;
        }
    }
}
