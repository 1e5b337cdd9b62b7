/*
 * Returns, by id, either a FileSource taken from Schedulers or whatever a newly built k_2 yields.
 * Ids 0 and 1 delegate to getScheduler, and any other id, negatives included, takes the builder
 * branch.
 */
package app.di.provider;

import com.google.gson.k_2;
import factory.Factory;
import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;
import files.FileSource;
import runtime.Intrinsics;
import scheduling.Schedulers;

public final class CoreProvider implements Factory {
    public final int $id;
    public final Object module;

    public CoreProvider(Object object, int n) {
        this.$id = n;
        this.module = object;
    }

    @Override
    public final Object get() {

        switch (this.$id) {
            case 0: {
                return getScheduler();
            }
            case 1: {
                return getScheduler();
            }
            default: {
                ImageLoader imageLoader = (ImageLoader)this.module;
                imageLoader.getClass();
                k_2 gsonBuilder = new k_2();
                gsonBuilder.j = true;
                return gsonBuilder.a();
            }
        }
    }

    /**
     * This method is public and so can run under any id: id 0 gives Schedulers.computation, and
     * every other id, for example 1 or 7, gives Schedulers.io. Here the module must be a
     * DownloadHelper, while get()'s builder branch casts it to ImageLoader.
     */
    public final FileSource getScheduler() {
        FileSource fileSource;

        switch (this.$id) {
            case 0: {
                DownloadHelper builder = (DownloadHelper)this.module;
                builder.getClass();
                fileSource = Schedulers.computation;
                Intrinsics.checkNotNullExpressionValue(fileSource, "computation(...)");
                return fileSource;
            }
            default: {
                DownloadHelper builder = (DownloadHelper)this.module;
                builder.getClass();
                fileSource = Schedulers.io;
                Intrinsics.checkNotNullExpressionValue(fileSource, "io(...)");
                return fileSource;
            }
        }
    }
}
