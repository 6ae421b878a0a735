/*
 * Wraps Retrofit's RxJava2 call adapter so that HTTP failures on Completable, Single and
 * Observable calls reach subscribers as the project's domain exception instead of a raw
 * HttpException. The factory asks its delegate for an adapter and, when there is one, wraps it in
 * an inner adapter. That adapter's adapt builds the delegate's stream and attaches an
 * onErrorResumeNext that sends each error through mapException. The mapping reads the status code,
 * error body, Date header and request URL from the failed response.
 */
package app.network;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorMappingCallAdapterFactory extends CallAdapter.Factory {

  private final RxJava2CallAdapterFactory rxAdapterFactory = RxJava2CallAdapterFactory.create();

  public static CallAdapter.Factory create() {
    return new ErrorMappingCallAdapterFactory();
  }

  @Override
  public @Nullable CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    // A null from the delegate means it cannot adapt this return type; returning null lets
    // Retrofit try its next registered factory.
    final CallAdapter<?, ?> delegate = rxAdapterFactory.get(returnType, annotations, retrofit);
    if (delegate == null) {
      return null;
    }
    return new ErrorMappingCallAdapter(retrofit, delegate);
  }

  private static class ErrorMappingCallAdapter implements CallAdapter {

    private final Retrofit retrofit;
    private final CallAdapter delegate;

    private ErrorMappingCallAdapter(final Retrofit retrofit, final CallAdapter delegate) {
      this.retrofit = retrofit;
      this.delegate = delegate;
    }

    @Override
    public Object adapt(final Call call) {
      final Object result = delegate.adapt(call);

      if (result instanceof Completable) {
        // The error is replaced, not added to: the resumed stream only re-emits the mapped
        // Throwable, so subscribers still get a single terminal error.
        return ((Completable) result).onErrorResumeNext(e -> mapErrorToCompletable(e));
      }

      if (result instanceof Single) {
        // The cast gives the lambda a target type on the raw Single, so the error arrives as
        // Object and mapErrorToSingle casts it back to Throwable.
        return ((Single) result).onErrorResumeNext((Function<Object, Object>) e -> mapErrorToSingle(e));
      }

      if (result instanceof Observable) {
        return ((Observable) result).onErrorResumeNext(
            (Function<Throwable, ObservableSource>) e -> mapErrorToObservable(e));
      }

      // Any other type the delegate returns ends here, at adapt time rather than when Retrofit
      // looks the adapter up.
      throw new ClassCastException("Observable Type not supported");
    }

    @Override
    public Type responseType() {
      return delegate.responseType();
    }

    private CompletableSource mapErrorToCompletable(final Throwable e) throws Exception {
      return Completable.error(mapException(e));
    }

    private Object mapErrorToSingle(final Object error) throws Exception {
      return Single.error(mapException((Throwable) error));
    }

    private ObservableSource mapErrorToObservable(final Throwable e) throws Exception {
      return Observable.error(mapException(e));
    }

    private Throwable mapException(final Throwable exception) {
      Throwable error = exception;
      if (exception instanceof HttpException) {
        final HttpException httpException = (HttpException) exception;
        final Response<?> response = httpException.response();
        final Date date = response.headers().getDate("Date");
        final String requestUrl;
        // After a redirect priorResponse is set and its request URL is used; for one redirect from
        // /a to /b the reported URL is /a.
        if (response.raw().priorResponse() != null) {
          requestUrl = String.valueOf(response.raw().priorResponse().request().url());
        } else {
          requestUrl = String.valueOf(response.raw().request().url());
        }
        final ResponseBody errorBody = response.errorBody();
        // Without an error body the original HttpException passes through unchanged, as do all
        // non-HTTP errors.
        if (errorBody != null) {
          error = AldiException.fromResponse(retrofit, response.code(), errorBody, date, requestUrl);
        }
      }
      return error;
    }
  }
}
