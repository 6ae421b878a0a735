package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.AppConfiguration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.messaging.SchedulerProvider
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import app.config.usecases.ConfigRefreshUseCase
import settings.AppSettings
import javax.inject.Inject

/**
 * Handles registration, plus calls for app configuration, localizable configuration and the
 * rate-app and app-update timestamps. Asynchronous work goes through the AppActionsInteractor
 * subscribe helpers.
 */
class RegistrationInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val createUserUseCase: CreateUserUseCase,
    private val appConfigurationRepository: AppSettings,
    private var updateLocalizableConfiguration: ConfigRefreshUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val getAppUpdateTimeStamp: LongConfigFetcher,
    private val resetRateAppTimestamp: ConfigUpdateTimeUseCase,
    private val getRateAppTimeStamp: LongConfigPoller,
    private val retrieveSelectedLanguageUseCase: LanguageSelectionUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

    /**
     * Codes mix HTTP statuses (400, 409, 503) and service codes (20, 21, 80, 81), with 0 and -1 as
     * fallbacks. Each code must stay unique, since fromCode returns the first match. mapErrorCode
     * picks the service-code errors by title pairs, so an error's code need not equal the title
     * that selects it. For example, title "22" gives CodeTwentyOneError, whose code is 21.
     */
    sealed class RegistrationError(val code: Int) {
        object BadRequestError : RegistrationError(400) // Not used locally
        object ConflictError : RegistrationError(409)
        object CodeTwentyError : RegistrationError(20)
        object CodeTwentyOneError : RegistrationError(21)
        object CodeEightyError : RegistrationError(80)
        object CodeEightyOneError : RegistrationError(81)
        object ServiceUnavailableError : RegistrationError(503)
        object GenericError : RegistrationError(0)
        object UnknownError : RegistrationError(-1)

        companion object {

            /**
             * @param code The error code to match to.
             * @return A [RegistrationError] matching the given [code], otherwise [GenericError].
             */
            fun fromCode(code: Int): RegistrationError {
                // Every subclass must be an object, because objectInstance is null for any other
                // subclass and the cast then throws. Reading sealedSubclasses needs Kotlin
                // reflection at runtime.
                RegistrationError::class.sealedSubclasses.map { it.objectInstance as RegistrationError }
                    .forEach { registrationError ->
                        if (registrationError.code == code) {
                            // This is a non-local return out of the inline forEach, so it ends
                            // fromCode. For example, 503 gives ServiceUnavailableError, -1 gives
                            // UnknownError, and 500 falls through to GenericError.
                            return registrationError
                        }
                    }
                return GenericError
            }
        }
    }

    /**
     * Handle a registration failure based on [throwable] value.
     * @param onError The action to trigger for this failure.
     * @param throwable The failure to handle.
     */
    private fun onRegistrationFailure(
        onError: Consumer<RegistrationError>,
        throwable: Throwable
    ) {
        if (throwable is AldiException) {
            when {
                // Checks run in this order over all error items, matching type case-insensitively.
                // A DuplicateUidError on any item wins over CommunityAccountNotUnique and over the
                // first item's title.
                throwable.errors.any { "DuplicateUidError".equals(it.source, true) } -> {
                    onError.accept(RegistrationError.UnknownError) // show unknown error
                }
                throwable.errors.any { "CommunityAccountNotUnique".equals(it.source, true) } -> {
                    onError.accept(RegistrationError.ConflictError) // show conflict error
                }
                // This guarantees a non-empty list, which handleErrorWithoutCode needs because it
                // reads list[0].
                throwable.errors.toList().isNotEmpty() -> {
                    handleErrorWithoutCode(onError, throwable, throwable.errors.toList())
                }
                else -> {
                    // With no error items, only the exception's code decides, and an unlisted code
                    // yields GenericError.
                    onError.accept(RegistrationError.fromCode(throwable.code.toInt()))
                }
            }
        } else {
            // Any Throwable that is not an AldiException maps to GenericError.
            onError.accept(RegistrationError.GenericError)
        }
    }

    /**
     * method for handling error returned by signUp request.
     * @param onError [Consumer] method reference to handle registration error.
     * @param exception [AldiException] error
     * @param list items which is used to retrieve error details.
     */
    private fun handleErrorWithoutCode(
        onError: Consumer<RegistrationError>,
        exception: AldiException,
        list: List<AldiException.ErrorItem>
    ) {
        // The list must be non-empty, and only its first item is considered. Without a title, only
        // exception codes 409 and 503 are told apart; every other code gives GenericError.
        if (list[0].title != null)
            mapErrorCode(onError, list)
        else if (exception.code == RegistrationError.ConflictError.code)
            onError.accept(RegistrationError.ConflictError)
        else if (exception.code == RegistrationError.ServiceUnavailableError.code)
            onError.accept(RegistrationError.ServiceUnavailableError)
        else
            onError.accept(RegistrationError.GenericError)
    }

    /**
     * map service error code into a [RegistrationError].
     * @param onError [Consumer] method reference to handle registration error.
     * @param list items which is used to retrieve error details.
     */
    private fun mapErrorCode(onError: Consumer<RegistrationError>, list: List<AldiException.ErrorItem>) {
        // Titles map in pairs to one error; for example, "23" gives CodeTwentyOneError. Any title
        // outside 20–23 and 80–83 gives GenericError.
        when (list[0].title) {
            "20", "21" -> onError.accept(RegistrationError.CodeTwentyError)
            "22", "23" -> onError.accept(RegistrationError.CodeTwentyOneError)
            "80", "81" -> onError.accept(RegistrationError.CodeEightyError)
            "82", "83" -> onError.accept(RegistrationError.CodeEightyOneError)
            else -> onError.accept(RegistrationError.GenericError)
        }
    }

    /**
     * Create a new user sending the following parameters to the backend.
     *
     * @param userName Shopper's display name.
     * @param email Shopper's email address.
     * @param psw Shopper's password.
     * @param receiveMarketingInformation Shopper's selection of marketing info opt-in.
     * @param emailMarketingConsent Shopper's selection of email marketing opt-in.
     * @param smsMarketingConsent Shopper's selection of sms marketing opt-in.
     *
     * @param onSuccess Action to proceed on success.
     * @param onError Action to proceed on error.
     */
    fun register(
        userName: String,
        email: String,
        psw: String,
        receiveMarketingInformation: Boolean,
        emailMarketingConsent: Boolean,
        smsMarketingConsent: Boolean,
        onSuccess: Action,
        onError: Consumer<RegistrationError>
    ) {
        // Language, region code and configuration are read with blocking calls on the caller's
        // thread while the parameter is built, before subscribeSingle runs. A failure there is
        // thrown from register and never reaches onError.
        subscribeSingle(
            useCase = createUserUseCase,
            param = CreateUserParameter(
                uid = email,
                password = psw,
                language = retrieveSelectedLanguageUseCase.execute().blockingGet(),
                deviceUUID = appConfigurationRepository.regionCode.blockingGet(),
                name = userName,
                newsletter = receiveMarketingInformation,
                directMarketing = emailMarketingConsent,
                newsletterAndDirectMarketing = smsMarketingConsent,
                configurationModel = appConfigurationRepository.observeAppConfiguration().blockingGet()
            ),
            onComplete = onSuccess,
            onError = { throwable -> onRegistrationFailure(onError, throwable) }
        )
    }

    /**
     * Execute the app configuration request.
     * @param onSuccess [AppConfiguration] for handling config response.
     * @param onError [Throwable] for handling error.
     */
    fun loadAppConfiguration(
        data: String,
        onSuccess: Consumer<AppConfiguration>,
        onError: Consumer<Throwable>
    ) {
        // data is passed unchanged as the use case parameter.
        subscribeWithParam(
            retriveAppConfiguration,
            data,
            onSuccess,
            onError
        )
    }

    /**
     * Call this method to reset the rate app time stamp.
     */
    fun resetRateApp(): Throwable? {
        // Unlike the other calls here, this takes no callback, and the caller receives a nullable
        // Throwable directly.
        return resetRateAppTimestamp.execute().blockingGet()
    }

    /**
     * Update the config values of the existing local configuration and overwrite them with a new value loaded from the respective source.
     *
     * @param onComplete Action to proceed after loading the configuration is done.
     * @param onError Action to proceed when an error occurs.
     */
    fun refreshLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        subscribeCompletable(
            updateLocalizableConfiguration,
            onComplete,
            onError
        )
    }

    /**
     * Call this method to get the rate app time stamp.
     */
    fun getRateAppTimeStamp(): Long = getRateAppTimeStamp.execute().blockingGet()

    /**
     * Call this method to get the app update time stamp.
     */
    fun getAppUpdateTimeStamp(): Long = getAppUpdateTimeStamp.execute().blockingGet()

    companion object
}
