package io.reactivex.rxjava3.internal.operators.observable;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.code.data.model.webview.WebViewResult;
import com.code.data.scrapper.ContentParser;
import com.videodownloader.imgurvideodownloader.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scrape-result helpers that R8 merged under one short name: j turns a media address found while
 * scraping into a WebViewResult, a applies the parser's URL rewrite rules.
 */
public final class o_2 {
    private static final Pattern BANDWIDTH = Pattern.compile("BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    public o_2() {
    }

    /**
     * Rewrites url with the parser's rules in map order, each rule's key a regular expression
     * applied to the previous rule's output.
     */
    public static String a(String url, ContentParser parser) {
        String result = url;
        for (Map.Entry<String, String> rule : parser.getUrlConverter().entrySet()) {
            result = result.replaceAll(rule.getKey(), rule.getValue());
        }
        return result;
    }

    /**
     * A result for url, taking title, thumbnail, description and parent title from base when
     * given. The file extension says whether it is a video or audio file. An HLS playlist (.m3u8)
     * is a video; with resolvePlaylist it is read: a master playlist gets one child per variant
     * (with its bandwidth and size), a media playlist without an end tag is a live stream, and a
     * playlist that cannot be read leaves the url empty so that nothing is emitted for it.
     */
    public static WebViewResult j(Context context, String url, WebViewResult base, ContentParser parser, boolean resolvePlaylist) {
        WebViewResult result = new WebViewResult();
        result.setUrl(url);
        if (base != null) {
            result.setTitle(base.getTitle());
            result.setThumb(base.getThumb());
            result.setDescription(base.getDescription());
            result.setParentTitle(base.getParentTitle());
        }
        String extension = extension(url);
        switch (extension) {
            case "mp4":
            case "webm":
            case "mkv":
            case "mov":
            case "3gp":
                result.setVideo(true);
                break;
            case "mp3":
            case "m4a":
            case "aac":
            case "ogg":
            case "wav":
                result.setAudio(true);
                break;
            case "m3u8":
                result.setVideo(true);
                if (resolvePlaylist) {
                    readPlaylist(context, result, parser);
                }
                break;
            default:
                break;
        }
        return result;
    }

    private static String extension(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        if (segment == null) {
            return "";
        }
        int dot = segment.lastIndexOf('.');
        return dot < 0 ? "" : segment.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static void readPlaylist(Context context, WebViewResult result, ContentParser parser) {
        String userAgent = parser.getUseUAPC()
                ? context.getString(R.string.user_agent_string_pc)
                : context.getString(R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY);
        List<String> lines = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(result.getUrl()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line.trim());
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            result.setUrl("");
            return;
        }
        List<WebViewResult> children = new ArrayList<>();
        boolean ended = false;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
            // A variant's address is the next line that is not a tag.
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                int next = i + 1;
                while (next < lines.size() && (lines.get(next).isEmpty() || lines.get(next).startsWith("#"))) {
                    next++;
                }
                if (next >= lines.size()) {
                    break;
                }
                WebViewResult child = new WebViewResult();
                child.setUrl(resolve(result.getUrl(), lines.get(next)));
                child.setVideo(true);
                child.setTitle(result.getTitle());
                child.setThumb(result.getThumb());
                Matcher bandwidth = BANDWIDTH.matcher(line);
                if (bandwidth.find()) {
                    child.setBandwidth(Long.parseLong(bandwidth.group(1)));
                }
                Matcher resolution = RESOLUTION.matcher(line);
                if (resolution.find()) {
                    child.setWidth(Integer.parseInt(resolution.group(1)));
                    child.setHeight(Integer.parseInt(resolution.group(2)));
                    child.setResolution(resolution.group(1) + "x" + resolution.group(2));
                }
                children.add(child);
                i = next;
            }
        }
        if (!children.isEmpty()) {
            result.setMasterPlaylist(true);
            result.setChildren(children);
        } else {
            result.setLiveStream(!ended);
        }
    }

    private static String resolve(String base, String reference) {
        try {
            return new URL(new URL(base), reference).toString();
        } catch (Exception e) {
            return reference;
        }
    }
}
