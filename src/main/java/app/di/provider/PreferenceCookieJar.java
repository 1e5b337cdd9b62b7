/*
 * Persists the HTTP client's cookies in SharedPreferences under one string-set key. readAll loads
 * and parses the stored set once into an in-memory list, and saveFromResponse and loadForRequest
 * work on that list. writeAll replaces the list and rewrites the persistent cookies. Both public
 * methods hold the instance lock, so their reads and writes of the cached list do not interleave.
 */
package app.di.provider;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the HTTP client's cookies in the given preferences, so sign-in sessions outlive the
 * process (session cookies are kept in memory only). Expired cookies are dropped when read; a cookie replaces a stored one with the same
 * name, domain and path.
 */
public final class PreferenceCookieJar implements CookieJar {
    private static final String KEY_COOKIES = "http_cookies";

    private final SharedPreferences preferences;
    /** All cookies of this process, session cookies included; null until first read. */
    private List<Cookie> cookies;

    public PreferenceCookieJar(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each incoming cookie first removes any stored one with the same name, domain and path,
        // so a repeated cookie keeps one entry.
        List<Cookie> stored = readAll();
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
        writeAll(stored);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> stored = readAll();
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean expired = false;
        for (Cookie cookie : stored) {
            // An expired cookie is never returned. Finding one also triggers the rewrite below,
            // while a load with nothing expired writes nothing.
            if (cookie.expiresAt() < now) {
                expired = true;
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        if (expired) {
            List<Cookie> live = new ArrayList<>();
            for (Cookie cookie : stored) {
                if (cookie.expiresAt() >= now) {
                    live.add(cookie);
                }
            }
            // live becomes the cached list; the list of matches returned is separate from it.
            writeAll(live);
        }
        return matching;
    }

    private List<Cookie> readAll() {
        if (this.cookies != null) {
            return this.cookies;
        }
        List<Cookie> cookies = new ArrayList<>();
        this.cookies = cookies;
        Set<String> lines = preferences.getStringSet(KEY_COOKIES, null);
        if (lines == null) {
            return cookies;
        }
        for (String line : lines) {
            // Each stored line is the origin URL, a newline, then the cookie string. A line
            // without a newline (-1) or with an empty origin (0) is skipped.
            int split = line.indexOf('\n');
            if (split <= 0) {
                continue;
            }
            HttpUrl origin = HttpUrl.parse(line.substring(0, split));
            // Lines whose origin or cookie fails to parse are dropped without notice.
            Cookie cookie = origin == null ? null : Cookie.parse(origin, line.substring(split + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private void writeAll(List<Cookie> cookies) {
        this.cookies = cookies;
        Set<String> lines = new HashSet<>();
        for (Cookie cookie : cookies) {
            if (!cookie.persistent()) {
                continue;
            }
            String origin = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
            lines.add(origin + "\n" + cookie);
        }
        preferences.edit().putStringSet(KEY_COOKIES, lines).apply();
    }
}
