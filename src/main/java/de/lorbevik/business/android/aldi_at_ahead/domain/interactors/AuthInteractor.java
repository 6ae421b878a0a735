/*
 * Wraps account operations in callback methods backed by three use cases: a password-carrying
 * request to TokenStorage, a user info fetch and a full sync. Only resetPassword converts
 * failures. handleError takes the first error of a domain exception and turns it into an ErrorType
 * through ErrorType.fromType, so the UI receives a small enum instead of a Throwable. The other
 * two methods pass raw Throwables to their callers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest;
import account.TokenStorage;
import app.usecase2.FullSyncUseCase;
import app.usecase2.FetchItemsUseCase;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import app.model.DisplayItem;
import app.messaging.SchedulerProvider;

import javax.inject.Inject;

/**
 * Handles account deactivation (resetPassword, with the account's password), user info and logout, each delegated to a single use case.
 */
public class AuthInteractor extends AppActionsInteractor {

    /**
     * Executes the ResetPasswordRequest built in resetPassword.
     */
    @NonNull
    private TokenStorage tokenStorage;
    /**
     * Completable use case run by logoutAndClearData.
     */
    @NonNull
    private FullSyncUseCase fullSyncUseCase;
    /**
     * Supplies the DisplayItem for fetchUserInfo.
     */
    @NonNull
    private FetchItemsUseCase fetchItemsUseCase;

    /**
     * The constructor is package-private, so code outside this package goes through
     * AuthInteractorFactory.
     */
    @Inject
    AuthInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables,
                   @NonNull TokenStorage tokenStorage, @NonNull FullSyncUseCase fullSyncUseCase, @NonNull FetchItemsUseCase fetchItemsUseCase) {
        super(schedulerProvider, disposables);
        this.tokenStorage = tokenStorage;
        this.fullSyncUseCase = fullSyncUseCase;
        this.fetchItemsUseCase = fetchItemsUseCase;
    }

    /**
     * Maps an error item by its source string, so the match is case-insensitive and an unknown
     * source gives GENERIC.
     */
    private static ErrorType toErrorType(AldiException.ErrorItem errorItem) {
        return ErrorType.fromType(errorItem.getSource());
    }

    /**
     * onError is a raw Consumer so it can pass an ErrorType to a callback typed for ErrorType.
     * Only the domain exception's error list goes through toErrorType, with GENERIC supplied to
     * that chain. Any other throwable becomes GENERIC.
     */
    private static void handleError(Consumer onError, Throwable throwable) throws Exception {
        if (throwable instanceof AldiException) {
            // Only the first error in the list is examined. An empty list yields GENERIC through
            // orElse. For example, a first item with source "passwordmismatcherror" gives
            // INCORRECT_PASSWORD, and any later items are ignored.
            onError.accept(com.annimon.stream.Stream.of(((AldiException) throwable).getErrors()).findFirst().map(errorItem -> {
                return toErrorType(errorItem);
            }).orElse(ErrorType.GENERIC));
        } else {
            onError.accept(ErrorType.GENERIC);
        }
    }

    public void resetPassword(@NonNull String password, @NonNull Action onSuccess, @NonNull Consumer<ErrorType> onError) {
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(password);
        // The error lambda may call handleError, which declares throws Exception, because RxJava's
        // Consumer.accept is allowed to throw.
        subscribeSingle(tokenStorage, resetPasswordRequest, onSuccess, e -> {
            handleError(onError, e);
        });
    }

    public void fetchUserInfo(@NonNull Consumer<DisplayItem> onResult, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(fetchItemsUseCase, onResult, onError);
    }


    public void logoutAndClearData(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeCompletable(fullSyncUseCase, onSuccess, onError);
    }


    /**
     * Each constant keeps the wire string that fromType compares against.
     */
    public enum ErrorType {
        GENERIC("Generic"),
        INCORRECT_PASSWORD("PasswordMismatchError"),
        INVALID_TOKEN("invalid_token");

        private String type;

        ErrorType(String type) {
            this.type = type;
        }

        /**
         * Matches by linear scan with equalsIgnoreCase. A value of "INVALID_TOKEN" or
         * "invalid_token" returns INVALID_TOKEN. equalsIgnoreCase returns false for null, so a
         * null value also ends at GENERIC.
         */
        public static ErrorType fromType(@NonNull String value) {
            for (ErrorType errorType : values()) {
                if (errorType.type.equalsIgnoreCase(value)) {
                    return errorType;
                }
            }
            // Unmatched strings fall back here instead of throwing.
            return GENERIC;
        }
    }
}
