package com.videodownloader.imgurvideodownloader;

import android.content.ContentResolver;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The host's part of persistable URI grants, as a device has it: only a content URI can be granted
 * (a file URI is refused with a SecurityException). Robolectric's own resolver keeps any URI.
 */
@Implements(ContentResolver.class)
public class ShadowPersistableGrants extends ShadowContentResolver {
    @Implementation
    @Override
    protected void takePersistableUriPermission(Uri uri, int modeFlags) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            throw new SecurityException("No persistable permission grants found for " + uri);
        }
        super.takePersistableUriPermission(uri, modeFlags);
    }
}
