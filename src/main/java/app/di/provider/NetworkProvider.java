/*
 * Builds networking objects by id. Id 0 makes an OkHttpClient with a cookie jar, a disk cache and
 * timeouts. Ids 1, 3 and the default wrap an injected OkHttpClient and Gson in a new Retrofit and
 * create an API interface from it. Id 2 fills the SocialInteractor's service map from a string
 * resource and then returns it. The two lazy sources carry different types for each id, so a
 * provider must be built with sources that match its id.
 */
package app.di.provider;

import adapter.ApiCallAdapterFactory;
import android.content.Context;
import android.content.SharedPreferences;
import remote.ApiService;
import twitch.TwitchApiService;
import twitch.TwitchAuthClient;
import com.code.app.MainApplication;
import com.google.gson.Gson;
import com.videodownloader.imgurvideodownloader.R;
import app.di.AppComponent;
import converter.GsonConverterFactory;
import factory.Factory;
import app.content.CachedContentFetcher;
import app.content.InstagramMediaFetcher;
import app.content.MediaConfigProvider;
import app.content.MediaSourceRepository;
import app.content.WebMediaFetcher;
import social.ContentMediator;
import social.SocialInteractor;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import kotlin.text.q_2;
import inject.LazyProvider;
import app.download.helpers.ImageLoader;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import files.FileSource;
import retrofit2.Retrofit;
import runtime.Intrinsics;
import interactor.Interactor;
import executor.PostExecutionThread;

public final class NetworkProvider implements Factory {
    public final int $id;
    /**
     * Supplies SharedPreferences for id 0, the SocialInteractor for id 2 and Gson for every other
     * id; it comes from the constructor's third argument.
     */
    public final LazyProvider preferencesSource;
    /**
     * Supplies the Context for ids 0 and 2 and the OkHttpClient for every other id; it comes from
     * the constructor's second argument.
     */
    public final LazyProvider contextSource;
    public final ImageLoader module;

    /**
     * Argument order matters: lazyProvider becomes contextSource and lazyProvider2 becomes
     * preferencesSource.
     */
    public NetworkProvider(ImageLoader imageLoader, LazyProvider lazyProvider, LazyProvider lazyProvider2, int n) {
        this.$id = n;
        this.module = imageLoader;
        this.contextSource = lazyProvider;
        this.preferencesSource = lazyProvider2;
    }

    @Override
    public final Object get() {

        ImageLoader imageLoader;
        // The id fixes the branch for the provider's whole lifetime; any id other than 0 to 3
        // builds the TwitchApiService client.
        switch (this.$id) {
            case 0: {
                // Both sources are read before the module is null-checked, so their get() runs
                // even when module is null.
                Context context = (Context)this.contextSource.get();
                SharedPreferences sharedPreferences = (SharedPreferences)this.preferencesSource.get();
                // The module is never used beyond this getClass call, which throws
                // NullPointerException when module is null.
                imageLoader = this.module;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Cookies go through a PreferenceCookieJar built on the injected preferences, so
                // the cookie store follows whichever SharedPreferences the source provides.
                builder.cookieJar(new PreferenceCookieJar(sharedPreferences));
                File file = context.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(file, "getCacheDir(...)");
                // The HTTP cache sits in the app's cache directory with a limit of 10485760 bytes,
                // which is 10 × 1024 × 1024, or 10 MiB; Android may delete files in that directory
                // when storage runs low.
                builder.cache(new Cache(file, 10485760L));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Both timeouts are in seconds: 30 to read and 5 to connect.
                builder.readTimeout(30L, timeUnit);
                builder.connectTimeout(5L, timeUnit);
                // Each call returns a new client with its own cache and cookie jar objects.
                return builder.build();
            }
            case 1: {
                OkHttpClient client = (OkHttpClient)this.contextSource.get();
                Gson gson = (Gson)this.preferencesSource.get();
                imageLoader = this.module;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");
                // The call adapter factory and the converter factory are kept in separate lists;
                // Retrofit tries each list in the order entries were added, so these factories
                // come before any added later.
                Retrofit.Builder builder = new Retrofit.Builder();
                // Retrofit requires a base URL that ends in a slash, as this one does; relative
                // paths declared on ApiService resolve against it.
                builder.baseUrl("https://www.instagram.com/");
                builder.client(client);
                ApiCallAdapterFactory apiCallAdapterFactory = new ApiCallAdapterFactory();
                builder.addCallAdapterFactory(apiCallAdapterFactory);
                GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
                builder.addConverterFactory(gsonConverterFactory);
                // create returns a Retrofit proxy that implements ApiService; nothing is sent
                // until one of its methods is called.
                Object instagramApiService = builder.build().create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(instagramApiService, "create(...)");
                return (ApiService)instagramApiService;
            }
            case 2: {
                Context context = (Context)this.contextSource.get();
                SocialInteractor interactor = (SocialInteractor)this.preferencesSource.get();
                imageLoader = this.module;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(interactor, "interactor");
                // The context must be the MainApplication itself, or the cast throws
                // ClassCastException. Its diComp must already be set, or an uninitialized-property
                // exception is thrown before any service is registered.
                AppComponent appComponent = ((MainApplication)context).diComp;
                if (appComponent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diComp");
                    throw null;
                }
                // The list is read as a resource through this context, so its content comes from
                // the app's resources, not from code or preferences.
                String string = context.getString(R.string.include_services);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Registers a service for each name in include_services, cancelling any service it replaces.
                for (String str : q_2.i0(string, new String[]{","}, false, 6)) {
                    Interactor service;
                    // The switch matches on the hash first and then confirms with equals. A name
                    // whose hash matches a case but whose text differs gets
                    // appComponent.createWorkerFactory(), just as an unlisted name does.
                    switch (str.hashCode()) {
                        case -1383373474: {
                            if (!str.equals("booyah")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -1059738024: {
                            if (!str.equals("triller")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -1045433377: {
                            if (!str.equals("nimotv")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -934889890: {
                            if (!str.equals("reddit")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -916346253: {
                            if (!str.equals("twitter")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            // Only twitter, twitch, pinterest, instagram and facebook get a
                            // ContentMediator. Each shares the application, a FileSource from
                            // storageProvider and a PostExecutionThread from cacheProvider, and
                            // differs in the fetcher from its own provider. Each provider must
                            // supply the cast type.
                            service = new ContentMediator(appComponent.application, (FileSource)appComponent.storageProvider.get(), (PostExecutionThread)appComponent.cacheProvider.get(), (WebMediaFetcher)appComponent.downloadQueueProvider.get());
                            break;
                        }
                        case -873713414: {
                            if (!str.equals("tiktok")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -862588964: {
                            if (!str.equals("tumblr")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case -860844077: {
                            if (!str.equals("twitch")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = new ContentMediator(appComponent.application, (FileSource)appComponent.storageProvider.get(), (PostExecutionThread)appComponent.cacheProvider.get(), (MediaSourceRepository)appComponent.sessionProvider.get());
                            break;
                        }
                        case -1034342: {
                            if (!str.equals("pinterest")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = new ContentMediator(appComponent.application, (FileSource)appComponent.storageProvider.get(), (PostExecutionThread)appComponent.cacheProvider.get(), (MediaConfigProvider)appComponent.rewardStatsProvider.get());
                            break;
                        }
                        case 3291718: {
                            if (!str.equals("kick")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case 28903346: {
                            if (!str.equals("instagram")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = new ContentMediator(appComponent.application, (FileSource)appComponent.storageProvider.get(), (PostExecutionThread)appComponent.cacheProvider.get(), (InstagramMediaFetcher)appComponent.rewardBalanceProvider.get());
                            break;
                        }
                        case 100319648: {
                            if (!str.equals("imgur")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case 105865085: {
                            if (!str.equals("omlet")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                        case 497130182: {
                            if (!str.equals("facebook")) {
                                service = appComponent.createWorkerFactory();
                                break;
                            }
                            service = new ContentMediator(appComponent.application, (FileSource)appComponent.storageProvider.get(), (PostExecutionThread)appComponent.cacheProvider.get(), (CachedContentFetcher)appComponent.downloadHistoryProvider.get());
                            break;
                        }
                        default: {
                            service = appComponent.createWorkerFactory();
                            break;
                        }
                    }
                    // If the name is already a key, its old service is cancelled before put
                    // overwrites it, and a key mapped to null is simply overwritten. When
                    // include_services lists the same name twice, the service built for the first
                    // occurrence in this loop is cancelled as the second one is stored.
                    HashMap services = interactor.config;
                    if (services.containsKey(str)) {
                        Interactor oldService = (Interactor)services.get(str);
                        if (oldService != null) {
                            oldService.cancel();
                        }
                    }
                    services.put(str, service);
                }
                // The same interactor instance from the source is returned, now holding the
                // updated map, so anything that already references it sees the new services.
                return interactor;
            }
            case 3: {
                OkHttpClient client = (OkHttpClient)this.contextSource.get();
                Gson gson = (Gson)this.preferencesSource.get();
                imageLoader = this.module;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Retrofit.Builder builder = new Retrofit.Builder();
                // Only the base URL and the created interface differ from the id 1 branch; the
                // client, call adapter and Gson converter are set up the same way.
                builder.baseUrl("https://id.twitch.tv/");
                builder.client(client);
                ApiCallAdapterFactory apiCallAdapterFactory = new ApiCallAdapterFactory();
                builder.addCallAdapterFactory(apiCallAdapterFactory);
                GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
                builder.addConverterFactory(gsonConverterFactory);
                Object twitchAuthClient = builder.build().create(TwitchAuthClient.class);
                Intrinsics.checkNotNullExpressionValue(twitchAuthClient, "create(...)");
                return (TwitchAuthClient)twitchAuthClient;
            }
            default: {
                OkHttpClient client = (OkHttpClient)this.contextSource.get();
                Gson gson = (Gson)this.preferencesSource.get();
                imageLoader = this.module;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(client, "client");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Retrofit.Builder builder = new Retrofit.Builder();
                // The default branch serves every id other than 0 to 3 and mirrors id 3, except
                // for its own base URL and the TwitchApiService interface it creates.
                builder.baseUrl("https://api.twitch.tv/");
                builder.client(client);
                ApiCallAdapterFactory apiCallAdapterFactory = new ApiCallAdapterFactory();
                builder.addCallAdapterFactory(apiCallAdapterFactory);
                GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
                builder.addConverterFactory(gsonConverterFactory);
                Object twitchApiClient = builder.build().create(TwitchApiService.class);
                Intrinsics.checkNotNullExpressionValue(twitchApiClient, "create(...)");
                return (TwitchApiService)twitchApiClient;
            }
        }
    }
}
