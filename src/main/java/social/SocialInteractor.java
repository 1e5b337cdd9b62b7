package social;

import android.content.Context;

import app.util2.AppUtils;

import interactor.Interactor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fetches the media behind a social-media URL. config maps each service key ("instagram",
 * "twitter", ...) to the interactor of that service (NetworkProvider fills it from
 * include_services), defaultExtractor serves the URLs that only a generic selector of the app
 * config accepts, and jobs holds the running extraction of each URL until it is cancelled.
 */
public final class SocialInteractor implements LazyProvider<Interactor> {
    public final Context context;
    public final ContentMediator defaultExtractor;
    public final HashMap<String, Interactor> config = new HashMap<>();
    public final HashMap<String, Disposable> jobs = new HashMap<>();

    public SocialInteractor(Context context, ContentMediator defaultExtractor) {
        this.context = context;
        this.defaultExtractor = defaultExtractor;
    }

    /**
     * A URL is supported when one of the registered services claims it, or when a generic
     * selector of the app config accepts it (the default extractor handles those).
     */
    public boolean isSupportedUrl(String url) {
        return AppUtils.findInteractor(context, url, config) != null || AppUtils.isGenericMedia(url);
    }

    /**
     * Disposes the job running for url, if there is one; its callback receives nothing more.
     */
    public void cancel(String url) {
        Disposable job;
        synchronized (jobs) {
            job = jobs.remove(url);
        }
        if (job != null) {
            job.dispose();
        }
    }

    /**
     * Disposes every running job, so no result reaches a screen that has gone. The interactors
     * stay usable for later fetches.
     */
    public void detach() {
        ArrayList<Disposable> running;
        synchronized (jobs) {
            running = new ArrayList<>(jobs.values());
            jobs.clear();
        }
        for (Disposable job : running) {
            job.dispose();
        }
    }

    /**
     * Detaches, then cancels every interactor; none of them runs anything more after this.
     */
    @Override
    public void releaseResources() {
        detach();
        for (Interactor service : config.values()) {
            service.cancel();
        }
        defaultExtractor.cancel();
    }
}
