package domain;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The parameter object of a use case: builds the stream the use case runs from the repository
 * it was given.
 */
public interface UseCaseFunction {

    Flowable execute(Object repository);
}
