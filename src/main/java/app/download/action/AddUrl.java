/*
 * Immutable ConfigLoadedEvent carrying a URL and a file uid; the constructor rejects a null for
 * either before assigning.
 */
package app.download.action;

import kotlin.jvm.internal.Intrinsics;

public final class AddUrl implements ConfigLoadedEvent {
    public final String url;
    public final String fileUid;
    public AddUrl(String url, String fileUid) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileUid, "fileUid");
        this.url = url;
        this.fileUid = fileUid;
    }
}
