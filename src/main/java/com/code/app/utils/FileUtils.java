/*
 * Static helpers for downloaded files. They clean a name for use as a file name, choose the
 * download folder, take a lower-case extension from a URL or name, and turn byte counts into short
 * readable text. formatProgress builds on formatFileSize, and getUrlExtension falls back to
 * getFileExtension when MimeTypeMap finds no extension.
 */
package com.code.app.utils;

import app.download.helpers.ReportFormatter;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.q_2;

public abstract class FileUtils {

    public static final DecimalFormat decimalFormat = new DecimalFormat(".##");

    // Strips accents, line breaks and characters not allowed in file names
    public static String sanitizeFileName(String str) {
        ya.d_2.n(str, "inputName");

        String sanitizedFileName = str;
        // Accent removal is skipped for empty input. NFD splits a letter such as é into e plus a
        // combining acute mark, and the following regex deletes the combining marks, leaving e.
        if (!TextUtils.isEmpty(sanitizedFileName)) {
            sanitizedFileName = Normalizer.normalize(sanitizedFileName, Normalizer.Form.NFD);
            ya.d_2.k(sanitizedFileName);
            sanitizedFileName = (new Regex("\\p{InCombiningDiacriticalMarks}+")).replace(sanitizedFileName, "");
        }
        sanitizedFileName = q_2.e0(sanitizedFileName, "\n", "");
        sanitizedFileName = q_2.q0(sanitizedFileName).toString();
        // Deletes each of \ | ? * < " : > + [ ] / ' # !, so a:b/c?.mp4 becomes abc.mp4.
        sanitizedFileName = (new Regex("[\\\\|?*<\":>+\\[\\]/'#!]")).replace(sanitizedFileName, "");
        // Keeps only letters, digits, punctuation, separators, math, currency and modifier
        // symbols, and spacing marks; control characters and other symbols such as most emoji are
        // removed.
        sanitizedFileName = (new Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}\\p{Sm}\\p{Sc}\\p{Sk}\\p{Pi}\\p{Pf}\\p{Pc}\\p{Mc}]")).replace(sanitizedFileName, "");
        // Runs of whitespace, including gaps left by removed characters, collapse to one space.
        sanitizedFileName = (new Regex("\\s+")).replace(sanitizedFileName, " ");
        sanitizedFileName = q_2.q0(sanitizedFileName).toString();

        return sanitizedFileName;
    }

    /**
     * Returns the Downloads folder under external storage, or the storage root when that folder
     * does not exist; the folder is never created.
     */
    public static File getDownloadDirectory() {
        File downloadDirectory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if(!downloadDirectory.exists()) {
            downloadDirectory = Environment.getExternalStorageDirectory();
            ya.d_2.m(downloadDirectory, "getExternalStorageDirectory(...)");
        }
        return downloadDirectory;
    }

    public static final String formatProgress(long downloadedBytes, long totalBytes) {
        // A total of zero or less gives an empty string. Otherwise both sides go through
        // formatFileSize, so 524288 of 2097152 bytes gives 512 KB / 2 MB.
        if (totalBytes <= 0L) {
           return "";
        } else {
            Locale US = Locale.US;
            return ReportFormatter.format(new Object[]{formatFileSize(downloadedBytes), formatFileSize(totalBytes)}, 2, US, "%s / %s", "format(locale, format, *args)");
        }
    }

    public static String getUrlExtension(String str, boolean withDot) {
        ya.d_2.n(str, "url");
        String extension;
        // Only strings matching Patterns.WEB_URL are passed to MimeTypeMap; other strings, and
        // URLs where it finds nothing, use the text after the dot instead.
        if (Patterns.WEB_URL.matcher(str).matches()) {
            String urlExtension = MimeTypeMap.getFileExtensionFromUrl(str);
            if (urlExtension != null && urlExtension.length() != 0) {
                extension = (urlExtension);
            } else {
                extension = getFileExtension(str);
            }
        } else {
            extension = getFileExtension(str);
        }

        // The dot is added only when an extension was found, so a name without one stays empty
        // even when withDot is true.
        if(withDot && extension.length() != 0){
            extension = ("."+extension);
        }
        return extension != null ? extension.toLowerCase() : null;
    }

    public static String getFileExtension(String str) {
        ya.d_2.n(str, "fileName");
        int lastDotIndex = q_2.U(str, '.', 0, 6);
        String extension = "";
        // A negative index means no dot was found and the extension stays empty; a name ending in
        // a dot also yields an empty extension.
        if (lastDotIndex >= 0) {
            extension = str.substring(lastDotIndex + 1);
            ya.d_2.m(extension, "this as java.lang.String).substring(startIndex)");
        }

        return extension.toLowerCase();
    }

    /**
     * Negative sizes give na. Units are 1024-based and the largest unit reaching 1 is used; MB and
     * KB are truncated to whole numbers while GB keeps two decimals. For example, 1572864 bytes is
     * 1.5 MB and prints as 1 MB, and 1610612736 bytes prints as 1.50 GB.
     */
    public static final String formatFileSize(long fileSizeInBytes) {
        if (fileSizeInBytes < 0) {
            return "na";
        }

        float kb = fileSizeInBytes / 1024f;
        float mb = kb / 1024f;
        float gb = mb / 1024f;

        return gb >= 1.0F ? ReportFormatter.format(new Object[]{gb},1, Locale.US,"%.2f GB",
                "format(locale, format, *args)") :
                mb >= 1.0F ? ReportFormatter.format(new Object[]{(int) mb}, 1, Locale.US,"%d MB",
                        "format(locale, format, *args)") :
                        kb >= 1.0F ? ReportFormatter.format(new Object[]{(int) kb},1, Locale.US,
                                "%d KB", "format(locale, format, *args)") :
                                ReportFormatter.format(new Object[]{fileSizeInBytes}, 1, Locale.US,
                                        "%d B", "format(locale, format, *args)");
    }
}
