/*
 * Turns a failed HTTP response on the wrapped connection into a readable message made of the URL,
 * the status code and the error body, and returns null for 2xx responses. Closing the reader
 * disconnects the connection, so call getErrorBody before close.
 */
package app.util;

import logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(final HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String getErrorBody() {
        // Integer division groups status codes by their hundreds digit: 204 / 100 = 2 counts as
        // success, while 404 / 100 = 4 does not.
        boolean successful;
        try {
            successful = (connection.getResponseCode() / 100) == 2;
        } catch (IOException e) {
            // An IOException while reading the status counts as a failure; the second
            // getResponseCode call below may then throw again, and the outer catch handles that.
            successful = false;
        }
        if (successful) {
            return null;
        }
        try {
            final StringBuilder sb = new StringBuilder("Unable to fetch ");
            sb.append(connection.getURL());
            sb.append(". Failed with ");
            sb.append(connection.getResponseCode());
            sb.append("\n");
            final InputStream errorStream = connection.getErrorStream();
            // A connection with no error body yields only the header line, which already ends with
            // a newline.
            if (errorStream == null) {
                return sb.toString();
            }
            // InputStreamReader with no charset argument decodes the body with the platform
            // default charset.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                final StringBuilder body = new StringBuilder();
                while (true) {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line gets a '\n' after it, so "\r\n" endings become "\n" and a last
                    // line without a newline still gets one.
                    body.append(line);
                    body.append('\n');
                }
                try {
                    // The body is already complete here, so a failed close does not change the
                    // result.
                    bufferedReader.close();
                } catch (Exception closeError) {
                    // ignore
                }
                return sb.append(body.toString()).toString();
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Exception closeError) {}
                // The reader is closed before rethrowing; IOExceptions reach the outer catch, and
                // any other Throwable leaves the method.
                throw th;
            }
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            // On failure the exception message takes the place of the formatted text, and that
            // message may be null.
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
