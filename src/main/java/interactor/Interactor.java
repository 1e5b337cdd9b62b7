package interactor;

import com.code.domain.app.model.MediaFile;

import domain.UseCaseFunction;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A per-service media interactor, looked up by service key ("instagram", "tiktok", ...) in
 * AppUtils.findInteractor.
 */
public interface Interactor {

    /**
     * Starts the extraction the request describes; the callback receives (file, null) for each
     * MediaFile found and (null, error) on failure. Disposing the returned job stops it.
     */
    Disposable extract(UseCaseFunction request, Function2<? super MediaFile, ? super Throwable, Unit> callback);

    /**
     * Stops every extraction of this interactor; it takes no new work after this.
     */
    void cancel();
}
