/*
 * Adapts a call into a reactive source. The call is wrapped and then optionally mapped by a
 * wrapper in mode 1 for body-only or mode 0 for result-wrapped. The result is returned in the
 * first shape whose flag is set, checked in the order flowable, observable, single, maybe. With no
 * shape flag set, the wrapped source itself is returned.
 */
package app.callback;

import io.reactivex.rxjava3.internal.operators.flowable.j0_2;
import io.reactivex.rxjava3.internal.operators.flowable.n_2;
import io.reactivex.rxjava3.internal.operators.observable.o_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.internal.operators.observable.z_2;

import java.lang.reflect.Type;

import retrofit2.c0_2;
import retrofit2.e_2;

public final class RxCallAdapter implements e_2 {
  public final Type responseType;
  public final boolean isBodyOnly;
  public final boolean isResultWrapped;
  public final boolean isFlowable;
  public final boolean isObservable;
  public final boolean isSingle;
  public final boolean isMaybe;

  public RxCallAdapter(
      Type responseType,
      boolean isBodyOnly,
      boolean isResultWrapped,
      boolean isFlowable,
      boolean isObservable,
      boolean isSingle,
      boolean isMaybe) {
    this.responseType = responseType;
    this.isBodyOnly = isBodyOnly;
    this.isResultWrapped = isResultWrapped;
    this.isFlowable = isFlowable;
    this.isObservable = isObservable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
  }

  @Override
  public Type a() {
    return responseType;
  }

  @Override
  public Object d(c0_2 call) {
    reactive.Observables upstream = new CallObservable(call);

    // Body-only takes precedence when both wrapping flags are set, so at most one wrapper is
    // applied.
    if (isBodyOnly) {
      upstream = new DownloadItem(upstream, 1);
    } else if (isResultWrapped) {
      upstream = new DownloadItem(upstream, 0);
    }

    if (isFlowable) {
      return new j0_2(new n_2(upstream, 1), null, 4);
    }
    if (isObservable) {
      return new z_2();
    }
    if (isSingle) {
      return new y_2();
    }
    if (isMaybe) {
      return new o_2();
    }
    return upstream;
  }
}
