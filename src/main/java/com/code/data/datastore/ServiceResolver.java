/*
 * Maps a service name to a UrlResource code by checking it against an optional list of enabled
 * services stored in the app's string resources. resolveServiceType first reads that list, falling
 * back to an empty string. It then asks AppUtils, in a fixed order, whether the name matches each
 * known service, and returns the code of the first match or 8 when none matches.
 */
package com.code.data.datastore;

import android.content.Context;

import com.code.data.utils.DataUtils;
import executor.PostExecutionThread;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogHolder;
import app.mapping.MediaFileMapper;
import resources.UrlResource;
import app.util2.AppUtils;

public final class ServiceResolver {

    public final Context context;

    public final PostExecutionThread postExecutionThread;

    public final DataUtils dataUtils;

    public final MediaFileMapper webViewResultMapper;

    public ServiceResolver(Context context, PostExecutionThread postExecutionThread, DataUtils dataUtils, MediaFileMapper mediaFileMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(dataUtils, "dataUtils");
        Intrinsics.checkNotNullParameter(mediaFileMapper, "webViewResultMapper");
        this.context = context;
        this.postExecutionThread = postExecutionThread;
        this.dataUtils = dataUtils;
        this.webViewResultMapper = mediaFileMapper;
    }

    public final UrlResource resolveServiceType(String name) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Service list comes from an optional string resource; missing or failing lookup means empty
        String include_services;
        try {
            String packageName = context.getPackageName();
            // The resource is looked up by name at run time, so a build without include_services
            // still works. getIdentifier returns 0 when the resource is absent.
            int identifier = context.getResources().getIdentifier("include_services", "string", packageName);
            if (identifier != 0) {
                include_services = context.getString(identifier);
            } else {
                include_services = null;
            }
        } catch (Exception e) {
            // Any failure while reading the resource is logged and then treated like an absent
            // resource.
            AppLogHolder.logger.logError();
            include_services = null;
        }
        // Past this point the list is never null, so every AppUtils check receives a string.
        if (include_services == null) {
            include_services = "";
        }
        // Check order decides ties. A name that passes two checks gets the earlier one's code, so
        // a name matching both the first and second checks gets 5, not 0.
        if (AppUtils.isReddit(name, include_services)) {
            return new UrlResource(5);
        } else if (AppUtils.isBooyah(name, include_services)) {
            return new UrlResource(0);
        } else if (AppUtils.isTiktok(name, include_services)) {
            return new UrlResource(6);
        } else if (AppUtils.isNimoTv(name, include_services)) {
            return new UrlResource(3);
        } else if (AppUtils.isOmlet(name, include_services)) {
            return new UrlResource(4);
        } else if (AppUtils.isImgur(name, include_services)) {
            return new UrlResource(1);
        } else if (AppUtils.isTriller(name, include_services)) {
            return new UrlResource(7);
        } else if (AppUtils.isKick(name, include_services)) {
            return new UrlResource(2);
        }
        // This code is returned when none of the eight checks matches.
        return new UrlResource(8);
    }
}
