/*
 * Logs a registered user in, fetches app configuration and runs a full sync, all through inherited
 * subscribe helpers that report via callbacks. Login failures are not passed on raw. handleError
 * reduces the Throwable to a LoginErrorType by matching the source of the first error item of an
 * AldiException against the enum's type strings, with GENERIC as the fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.UserRepository;
import app.config.usecases.ConfigDataUseCase;
import app.config.AppConfiguration;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import app.usecase2.FullSyncUseCase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordChangeRequest;

import javax.inject.Inject;

/**
 * This class contains methods that helps in login an already registered user into the app.
 */
public class LoginInteractor2 extends AppActionsInteractor {


    @NonNull
    private UserRepository userRepository;
    @NonNull
    private ConfigDataUseCase configDataUseCase;
    @NonNull
    private final FullSyncUseCase fullSyncUseCase;

    @Inject
    LoginInteractor2(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull CompositeDisposable disposables,
            @NonNull UserRepository userRepository,
            @NonNull ConfigDataUseCase configDataUseCase,
            @NonNull FullSyncUseCase fullSyncUseCase) {
        super(schedulerProvider, disposables);
        this.userRepository = userRepository;
        this.configDataUseCase = configDataUseCase;
        this.fullSyncUseCase = fullSyncUseCase;
    }

    /**
     * Logs in the user to the app by sending the email and password.
     *
     * @param email       of the user.
     * @param password    of the user.
     * @param onCompleted notifies the UI (caller) about the successful login.
     * @param onError     notifies the UI (caller) about the error.
     */
    public void login(@NonNull String email,
                      @NonNull String password,
                      @NonNull Action onCompleted,
                      @NonNull Consumer<LoginErrorType> onError) {

        // Email and password travel in a PasswordChangeRequest, email first. The error lambda
        // converts the Throwable before onError sees it, so callers get a LoginErrorType instead.
        subscribeSingle(userRepository, new PasswordChangeRequest(email, password),
                onCompleted, throwable -> handleError(onError, throwable));
    }

    public void fetchSettings(@NonNull Consumer<AppConfiguration> onSuccess,
                              @NonNull Consumer<Throwable> onError) {
        // The configuration use case gets a fixed empty-string argument, as in
        // CartSummaryInteractor.loadConfig.
        subscribeWithParam(configDataUseCase, "", onSuccess, onError);
    }

    @Override
    public void performAction(@NonNull Action onSuccess,
                              @NonNull Consumer<Throwable> onError, @NonNull Action onFinally) {
        subscribeCompletableWithFinally(fullSyncUseCase,
                onSuccess, onError, onFinally);
    }

    private static LoginErrorType toErrorType(AldiException.ErrorItem errorItem) {
        return LoginErrorType.fromType(errorItem.getSource());
    }

    /**
     * Trace: an AldiException whose first error item has source "passwordmismatcherror" maps to
     * INCORRECT_PASSWORD, because the comparison ignores case. One with no error items falls to
     * orElse and gives GENERIC, and any other Throwable gives GENERIC directly. Declared to throw
     * Exception because RxJava's Consumer.accept does.
     */
    private static void handleError(Consumer<LoginErrorType> onError,
                                    Throwable error) throws Exception {
        if (error instanceof AldiException) {
            onError.accept(Stream.of(((AldiException) error).getErrors())
                    .findFirst().map(errorItem -> toErrorType(errorItem))
                    .orElse(LoginErrorType.GENERIC));

        } else {
            onError.accept(LoginErrorType.GENERIC);
        }
    }


    public enum LoginErrorType {

        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        INVALID_PASSWORD("ValidationError"),
        INVALID_TOKEN("invalid_token");

        private String type;

        LoginErrorType(String type) {
            this.type = type;
        }

        /**
         * Case-insensitive linear search over all constants. An unmatched source such as "Timeout"
         * returns GENERIC, so this never yields null.
         */
        public static LoginErrorType fromType(@NonNull String type) {
            for (LoginErrorType errorType : values()) {
                if (errorType.type.equalsIgnoreCase(type)) {
                    return errorType;
                }
            }
            return GENERIC;
        }
    }
}
