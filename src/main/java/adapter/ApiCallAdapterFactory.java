package adapter;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the app's Retrofit interfaces return RxJava 3 types (as RxJava3CallAdapterFactory.create()
 * does): Flowable, Observable, Single, Maybe or Completable of the response body. The call runs on
 * the subscribing thread when subscribed; a non-2xx answer is an HttpException, and disposing the
 * subscription cancels the call.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            return new RxCallAdapter(Void.class, rawType);
        }
        if (rawType != Flowable.class && rawType != Observable.class && rawType != Single.class && rawType != Maybe.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new RxCallAdapter(bodyType, rawType);
    }

    private static final class RxCallAdapter implements CallAdapter<Object, Object> {
        private final Type responseType;
        private final Class<?> rxType;

        RxCallAdapter(Type responseType, Class<?> rxType) {
            this.responseType = responseType;
            this.rxType = rxType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Object adapt(Call<Object> call) {
            Observable<Object> body = Observable.create(emitter -> {
                Call<Object> running = call.clone();
                emitter.setCancellable(running::cancel);
                Response<Object> response = running.execute();
                if (emitter.isDisposed()) {
                    return;
                }
                if (!response.isSuccessful()) {
                    emitter.onError(new HttpException(response));
                    return;
                }
                Object value = response.body();
                if (value != null) {
                    emitter.onNext(value);
                } else if (rxType != Completable.class && rxType != Maybe.class) {
                    emitter.onError(new NullPointerException("Response body was null"));
                    return;
                }
                emitter.onComplete();
            });
            if (rxType == Flowable.class) {
                return body.toFlowable(BackpressureStrategy.LATEST);
            }
            if (rxType == Single.class) {
                return body.singleOrError();
            }
            if (rxType == Maybe.class) {
                return body.singleElement();
            }
            if (rxType == Completable.class) {
                return body.ignoreElements();
            }
            return body;
        }
    }
}
