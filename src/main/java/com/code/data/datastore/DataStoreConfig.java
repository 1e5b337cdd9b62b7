/*
 * Bundles the Android context, the post-execution thread and the data utilities into one immutable
 * holder. The constructor runs a non-null check on each of the three arguments before storing any
 * of them, so a null argument throws instead of leaving a half-filled object.
 */
package com.code.data.datastore;

import android.content.Context;

import com.code.data.utils.DataUtils;
import executor.PostExecutionThread;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreConfig {

    public final Context context;

    public final PostExecutionThread postExecutionThread;

    public final DataUtils dataUtils;

    public DataStoreConfig(Context context, PostExecutionThread postExecutionThread, DataUtils dataUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(dataUtils, "dataUtils");
        this.context = context;
        this.postExecutionThread = postExecutionThread;
        this.dataUtils = dataUtils;
    }
}
