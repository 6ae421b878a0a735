package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

/**
 * Parameterless use case whose result type R is wrapped in t_2.
 */
public interface SingleUseCase<R> {
    @NonNull
    t_2<R> execute();
}
