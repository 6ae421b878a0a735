package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.messaging.SchedulerProvider
import cart.CartModel
import app.config.AppConfiguration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.config.usecases.ConfigDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStringUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase
import app.account.AuthUseCase
import app.config.usecases.ConfigRefreshUseCase
import app.consent.CustomerProfile
import javax.inject.Inject

/**
 * Handles login, plus calls for guest favourites, the cart, my list merging, user data and
 * configuration. Each call hands its own callbacks to the AppActionsInteractor helpers.
 */
class LoginInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val loginUseCase: LoginUseCase,
    private val getUserData: AuthUseCase,
    private val updateLocalizableConfiguration: ConfigRefreshUseCase,
    private val updateGuestFavouriteLocalyUseCase: SyncDataUseCase,
    private val getCart: StoreStringUseCase,
    private val getCartGuid: CartNotEmptyUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val getMyListMergeRequestUseCase: GetMyListUseCase,
    private val updateGuestToLoginMyListUseCase: MergeMyListUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

    /**
     * Update guest user favourites locally.
     * @param onSuccess Action to perform on success.
     * @param onError Action to perform an error.
     */
    fun updateGuestFavourites(
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) = subscribeCompletable(
        useCase = updateGuestFavouriteLocalyUseCase,
        onComplete = onSuccess,
        onError = onError
    )

    /**
     * Login the shopper.
     * @param email The shopper's email address.
     * @param secret The shopper's chosen password.
     * @param onSuccess Action to perform on success.
     * @param onError Action to perform an error.
     */
    fun login(
        email: String,
        secret: String,
        onSuccess: Action,
        onError: Consumer<LoginError>
    ) {
        // Failures are mapped to a LoginError before reaching onError, so the caller never sees
        // the raw Throwable.
        subscribeSingle(
            useCase = loginUseCase,
            param = LoginRequest(email, secret, false),
            onComplete = onSuccess,
            onError = { throwable -> onLoginFailure(onError, throwable) }
        )
    }

    /**
     * Gets the cart.
     * @param cartGuid Id of the cart to retrieve.
     * @param onSuccess Action to perform on success.
     * @param onError Action to perform an error.
     */
    fun loadCart(cartGuid: String, onSuccess: Action, onError: Consumer<Throwable>) =
        subscribeSingle(
            useCase = getCart,
            param = cartGuid,
            onComplete = onSuccess,
            onError = onError
        )

    /**
     * Delivers the MyListSyncRequest that mergeMyList accepts; the use case takes no parameter.
     */
    fun fetchMyListMerge(
        onSuccess: Consumer<MyListSyncRequest>,
        onError: Consumer<Throwable>
    ) =
        subscribeSingleResult(getMyListMergeRequestUseCase, onSuccess, onError)

    /**
     * Fetch shopper data.
     * @param onSuccess [CustomerProfile] for handling shopper response.
     * @param onError [Throwable] for handling error.
     */
    fun fetchUserData(onSuccess: Consumer<CustomerProfile>, onError: Consumer<Throwable>) =
        subscribeSingleResult(
            useCase = getUserData,
            onSuccess = onSuccess,
            onError = onError
        )

    /**
     * Fetch shopper-cart Id.
     * @param onSuccess [CartModel] for handling cart response.
     * @param onError [Throwable] for handling error.
     */
    fun fetchCartGuid(onSuccess: Consumer<CartModel>, onError: Consumer<Throwable>) =
        subscribeSingleResult(
            useCase = getCartGuid,
            onSuccess = onSuccess,
            onError = onError
        )

    fun mergeMyList(
        mergeMyListRequestModel: MyListSyncRequest,
        onSuccess: Action, onError: Consumer<Throwable>
    ) {
        // The merge result is not passed on, and onSuccess only signals completion.
        subscribeSingle(
            useCase = updateGuestToLoginMyListUseCase,
            param = mergeMyListRequestModel,
            onComplete = onSuccess,
            onError = onError
        )
    }

    /**
     * Handle a login failure based on [throwable] value.
     * @param onError The action to trigger for this failure.
     * @param throwable The failure to handle.
     */
    private fun onLoginFailure(
        onError: Consumer<LoginError>,
        throwable: Throwable
    ) {
        // Only the first error item decides. An AldiException with no error items, or any other
        // Throwable, gives GENERIC.
        if (throwable is AldiException) {
            val error: LoginError = throwable.errors.firstOrNull()
                ?.let { LoginError.fromMessage(it.message, it.code) }
                ?: LoginError.GENERIC
            onError.accept(error)
        } else {
            onError.accept(LoginError.GENERIC)
        }
    }

    /**
     * Update the config values of the existing local configuration and overwrite them with a new
     * value loaded from the respective source.
     * @param onComplete Action to proceed after loading the configuration is done.
     * @param onError Action to proceed when an error occurs.
     */
    fun refreshLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) =
        subscribeCompletable(
            useCase = updateLocalizableConfiguration,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * Execute the app configuration request.
     * @param onSuccess [AppConfiguration] for handling config response.
     * @param onError [Throwable] for handling error.
     */
    fun loadAppConfiguration(
        onSuccess: Consumer<AppConfiguration>,
        onError: Consumer<Throwable>
    ) = subscribeWithParam(
        useCase = retriveAppConfiguration,
        param = "",
        onSuccess = onSuccess,
        onError = onError
    )

    /**
     * Login Errors available.
     */
    enum class LoginError(private val reason: String) {
        // fromMessage compares these reason strings case-insensitively with the backend message.
        // Editing one changes which messages map to that entry, and GENERIC can also match its own
        // reason.
        GENERIC("Generic"),
        BAD_CREDENTIALS("Bad credentials"),
        ACCOUNT_LOCKED("User account is locked"),
        USER_IS_DISABLED("User is disabled"),
        MAINTENANCEMODE("User is maintenance mode");

        companion object {
            /**
             * Maps a message to the LoginError enum.
             * @param message The message to parse
             * @returns LoginError
             */
            fun fromMessage(message: String, code: Int) = when {
                // This is checked first, so code 503 gives MAINTENANCEMODE whatever the message
                // is.
                code == 503 -> {
                    MAINTENANCEMODE
                }
                // A non-empty message takes precedence over code 400. Code 400 with "Bad
                // credentials" gives BAD_CREDENTIALS, but with an unmatched message such as
                // "Wrong" it gives GENERIC.
                message.isNotEmpty() -> {
                    values().firstOrNull { enum ->
                        enum.reason.equals(message, true)
                    } ?: GENERIC
                }
                // This is reached only when the message is empty.
                code == 400 -> {
                    BAD_CREDENTIALS
                }
                else -> {
                    GENERIC
                }
            }
        }
    }
}
