/*
 * Builds a reactive stream for one media URL. Each call reads the shared static
 * AppNameLoader.appConfig, wraps it with the repository in a ParserSetupLambda that is passed to
 * y_2.g, and then flatMaps what that emits through a DownloadFunction built from the constant 1,
 * the same repository and the URL.
 */
package app.content;

import fetch.ContentFetcher;

import com.code.app.view.download.DownloadFunction;
import com.code.data.datastore.ParserSetupLambda;
import com.code.data.datastore.PostRepository;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.internal.operators.observable.y_2;

import org.jetbrains.annotations.NotNull;

public final class MediaConfigProvider implements ContentFetcher {
    public final @NotNull PostRepository dataStore;

    public MediaConfigProvider(@NotNull PostRepository dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    @NotNull
    public final Flowable fetch(@NotNull String mediaUrl) {
        // The config is read from a static field on every call, so a value replaced between calls
        // is picked up by the next fetch.
        AppConfig appConfig = AppNameLoader.appConfig;
        return y_2.g(new ParserSetupLambda(appConfig, this.dataStore)).flatMap(new DownloadFunction(1, this.dataStore, mediaUrl));
    }
}
