/*
 * Turns the delegate's stream of responses into a stream of result holders. Each response becomes
 * a kind-0 holder with the response in primary. An error becomes a holder with the throwable in
 * secondary, followed by completion, so downstream receives errors as values.
 */
package app.callback;

import retrofit2.v0_2;

public final class ResponseCallbackWrapper implements reactive.FileInfoListener {

  public final reactive.FileInfoListener delegate;

  public ResponseCallbackWrapper(reactive.FileInfoListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onComplete() {
    delegate.onComplete();
  }

  @Override
  public void onNext(Object data) {
    var body = (v0_2) data;
    if (body == null) throw new NullPointerException("response == null");
    delegate.onNext(new CallbackHolder(0, body, null));
  }

  @Override
  public void onSubscribe(disposables.Disposable subscription) {
    delegate.onSubscribe(subscription);
  }

  @Override
  public void onError(Throwable throwable) {
    reactive.FileInfoListener callback = delegate;

    // If forwarding the wrapped error throws, that failure goes to onError instead and onComplete
    // is skipped. If onError also throws, it is passed to throwIfFatal, then reported together
    // with the first failure.
    try {
      if (throwable == null) throw new NullPointerException("error == null");
      callback.onNext(new CallbackHolder(0, null, throwable));
    } catch (Throwable inner) {
      try {
        callback.onError(inner);
      } catch (Throwable inner2) {
        common.ListFactory.throwIfFatal(inner2);
        common.ListFactory.reportError(new exceptions.CompositeError(inner, inner2));
      }

      return;
    }

    callback.onComplete();
  }
}
