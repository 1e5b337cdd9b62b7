/*
 * Builds one of two objects from one shared set of nine providers, chosen by the integer id fixed
 * at construction. With id 0 it constructs an AdsConfig and hands it the other eight providers
 * wrapped lazily, so they are resolved only when first used. Any other id resolves all nine
 * providers at once and passes them to a new PostRepository. Each provider slot therefore means
 * something different in each branch. The caller must match the id to the types those providers
 * actually supply, or the casts fail at runtime.
 */
package app.ads.setup;

import android.content.Context;

import app.mapping.MediaFileMapper;
import mapping.MediaMapper;
import com.code.app.view.main.report.CrashReporter;
import com.code.data.datastore.PostRepository;
import com.code.data.utils.DataUtils;
import com.code.domain.logic.model.AppAssets;
import com.google.gson.Gson;
import executor.PostExecutionThread;
import files.FileSource;
import factory.Factory;
import providers.ProviderHelper;
import okhttp3.OkHttpClient;
import inject.LazyProvider;

public final class AdsProviderFactory implements Factory {
    public final int id;
    public final LazyProvider assetsProvider;
    public final LazyProvider consentProvider;
    public final LazyProvider dataUtilsProvider;
    public final LazyProvider fileSourceProvider;
    public final LazyProvider gsonProvider;
    public final LazyProvider localStoreProvider;
    public final LazyProvider okHttpProvider;
    public final LazyProvider reportProvider;
    public final LazyProvider rewardProvider;

    /**
     * The parameter order here differs from the field declaration order, and id comes last.
     * Callers must pass the providers positionally in exactly this order.
     */
    public AdsProviderFactory(LazyProvider assetsProvider, LazyProvider gsonProvider, LazyProvider okHttpProvider, LazyProvider localStoreProvider, LazyProvider rewardProvider, LazyProvider fileSourceProvider, LazyProvider consentProvider, LazyProvider dataUtilsProvider, LazyProvider reportProvider, int id) {
        this.id = id;
        this.assetsProvider = assetsProvider;
        this.gsonProvider = gsonProvider;
        this.okHttpProvider = okHttpProvider;
        this.localStoreProvider = localStoreProvider;
        this.rewardProvider = rewardProvider;
        this.fileSourceProvider = fileSourceProvider;
        this.consentProvider = consentProvider;
        this.dataUtilsProvider = dataUtilsProvider;
        this.reportProvider = reportProvider;
    }

    @Override
    public final Object get() {
        // Copies the fields into locals once so both branches read the same snapshot.
        int id = this.id;
        LazyProvider reportProvider = this.reportProvider;
        LazyProvider dataUtilsProvider = this.dataUtilsProvider;
        LazyProvider consentProvider = this.consentProvider;
        LazyProvider fileSourceProvider = this.fileSourceProvider;
        LazyProvider rewardProvider = this.rewardProvider;
        LazyProvider localStoreProvider = this.localStoreProvider;
        LazyProvider okHttpProvider = this.okHttpProvider;
        LazyProvider gsonProvider = this.gsonProvider;
        LazyProvider assetsProvider = this.assetsProvider;
        switch (id) {
            case 0:
                // Only the assets provider is resolved right away in this branch, because the
                // AdsConfig constructor needs it.
                AppAssets assets = (AppAssets) assetsProvider.get();
                AdsConfig adsConfig = new AdsConfig(assets);
                // AdsConfig does not declare these fields itself, so they come from
                // AdProviderRegistry. Wrapping each provider delays its creation until the
                // registry first asks for it.
                adsConfig.gsonProvider = ProviderHelper.lazy(gsonProvider);
                adsConfig.okHttpProvider = ProviderHelper.lazy(okHttpProvider);
                adsConfig.localStoreProvider = ProviderHelper.lazy(localStoreProvider);
                adsConfig.rewardProvider = ProviderHelper.lazy(rewardProvider);
                adsConfig.fileSourceProvider = ProviderHelper.lazy(fileSourceProvider);
                adsConfig.consentProvider = ProviderHelper.lazy(consentProvider);
                adsConfig.dataUtilsProvider = ProviderHelper.lazy(dataUtilsProvider);
                adsConfig.reportProvider = ProviderHelper.lazy(reportProvider);
                return adsConfig;
            // Every id other than 0 reaches this branch, so an unexpected id still builds a
            // PostRepository instead of failing.
            default:
                // The same slot that case 0 reads as AppAssets is read as a Context here. For
                // example, the consent slot becomes the PostExecutionThread and the reward slot
                // becomes the MediaFileMapper.
                Context context = (Context) assetsProvider.get();
                Gson gson = (Gson) gsonProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) okHttpProvider.get();
                MediaMapper webViewMapper = (MediaMapper) localStoreProvider.get();
                MediaFileMapper mediaFileMapper = (MediaFileMapper) rewardProvider.get();
                FileSource fileProvider = (FileSource) fileSourceProvider.get();
                PostExecutionThread postExecutionThread = (PostExecutionThread) consentProvider.get();
                DataUtils dataUtils = (DataUtils) dataUtilsProvider.get();
                CrashReporter reportManager = (CrashReporter) reportProvider.get();
                // Every provider is resolved before construction, so a failure in any one of them
                // stops the repository from being built.
                return new PostRepository(context, gson, okHttpClient, webViewMapper, mediaFileMapper, fileProvider, postExecutionThread, dataUtils, reportManager);
        }
    }
}
