package adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Lets the app's Retrofit interfaces return RxJava 3 types: hands on to Retrofit's own
 * RxJava3CallAdapterFactory (calls run on the subscribing thread).
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory delegate = RxJava3CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
