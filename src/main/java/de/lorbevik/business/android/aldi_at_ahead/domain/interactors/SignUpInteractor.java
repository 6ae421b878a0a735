/*
 * Registers a new user with an AuthService and runs a full sync as its performAction, reporting
 * through callbacks from inherited subscribe helpers. Sign-up failures are reduced to a
 * SignUpErrorType by matching the source of the first error item of an AldiException against the
 * enum's type strings; other failures become GENERIC. It follows LoginInteractor2, except that its
 * enum adds DUPLICATED_EMAIL and its lookup has a different fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.AuthService;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import app.usecase2.FullSyncUseCase;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserCredentialsRequest;

import javax.inject.Inject;

/**
 * This class contains methods that help in signing up a user to the App.
 */
public class SignUpInteractor extends AppActionsInteractor {

    @NonNull
    private AuthService authService;
    @NonNull
    private final FullSyncUseCase fullSyncUseCase;

    @Inject
    SignUpInteractor(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull CompositeDisposable disposables,
            @NonNull AuthService authService,
            @NonNull FullSyncUseCase fullSyncUseCase) {
        super(schedulerProvider, disposables);
        this.authService = authService;
        this.fullSyncUseCase = fullSyncUseCase;
    }

    /**
     * Signs up the user to the App by sending the email and password.
     *
     * @param email     of the user to be registered.
     * @param password  of the user to be registered.
     * @param onSuccess called if the user is registered successfully
     * @param onError   called if there is an error while registering user.
     */
    public void signUp(@NonNull String email,
                       @NonNull String password,
                       @NonNull Action onSuccess,
                       @NonNull Consumer<SignUpErrorType> onError) {
        // UserCredentialsRequest receives password first and email second, the reverse of this
        // method's parameters. The error lambda replaces the Throwable with a SignUpErrorType.
        subscribeSingle(authService, new UserCredentialsRequest(password, email),
                onSuccess, throwable -> handleError(onError, throwable));
    }

    @Override
    public void performAction(@NonNull Action onSuccess,
                              @NonNull Consumer<Throwable> onError,
                              Action onFinally) {
        // Runs the same full-sync action as the other interactors, with onFinally handed to the
        // helper along with both callbacks.
        subscribeCompletableWithFinally(fullSyncUseCase,
                onSuccess, onError, onFinally);
    }

    private static SignUpErrorType toErrorType(AldiException.ErrorItem errorItem) {
        return SignUpErrorType.fromType(errorItem.getSource());
    }

    private static void handleError(Consumer<SignUpErrorType> onError,
                                    Throwable error) throws Exception {
        // An empty error list gives GENERIC through orElse, and a non-AldiException gives GENERIC
        // directly. Declared to throw Exception because RxJava's Consumer.accept does.
        if (error instanceof AldiException) {
            onError.accept(Stream.of(((AldiException) error).getErrors())
                    .findFirst().map(errorItem -> toErrorType(errorItem))
                    .orElse(SignUpErrorType.GENERIC));

        } else {
            onError.accept(SignUpErrorType.GENERIC);
        }
    }

    public enum SignUpErrorType {

        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        VALIDATION_ERROR("ValidationError"),
        DUPLICATED_EMAIL("DuplicateUidError"),
        INVALID_TOKEN("invalid_token");

        private String type;

        SignUpErrorType(String type) {
            this.type = type;
        }

        /**
         * Case-insensitive match, so "duplicateuiderror" gives DUPLICATED_EMAIL. Unlike
         * LoginErrorType.fromType, a source matching no constant returns null rather than GENERIC.
         */
        public static SignUpErrorType fromType(@NonNull String type) {
            for (SignUpErrorType errorType : values()) {
                if (errorType.type.equalsIgnoreCase(type)) {
                    return errorType;
                }
            }
            return null;
        }
    }

}
