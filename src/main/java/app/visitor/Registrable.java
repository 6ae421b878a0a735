/*
 * Self-typed interface; register returns T, so registrations can be chained.
 */
package app.visitor;

import app.callback.Callback;

import androidx.annotation.NonNull;

public interface Registrable<T extends Registrable<T>> {

  @NonNull
  <U> T register(@NonNull Class<U> type, @NonNull Callback<? super U> callback);
}
