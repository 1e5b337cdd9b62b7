package social;

import android.content.Context;

import com.code.domain.app.model.MediaFile;

import domain.BaseUseCase;
import domain.UseCaseFunction;

import executor.PostExecutionThread;

import fetch.ContentFetcher;

import files.FileSource;

import interactor.Interactor;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The interactor of one service: runs the stream its fetcher builds for a request on the work
 * scheduler and hands each MediaFile (or the error) to the callback on the post-execution thread.
 * AppComponent builds one over ConfigContentFetcher as the default extractor, and NetworkProvider
 * one for each listed service over that service's own fetcher.
 */
public final class ContentMediator extends BaseUseCase implements Interactor {
    public final Context context;

    public ContentMediator(Context context, FileSource scheduler, PostExecutionThread postExecutionThread, ContentFetcher fetcher) {
        super(scheduler, postExecutionThread, fetcher);
        this.context = context;
    }

    @Override
    public Disposable extract(UseCaseFunction request, Function2<? super MediaFile, ? super Throwable, Unit> callback) {
        return execute(request, callback);
    }
}
