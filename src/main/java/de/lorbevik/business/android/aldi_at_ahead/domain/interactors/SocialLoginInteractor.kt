/*
 * Runs the social sign-in calls and the configuration and localization refreshes, each by handing
 * a use case and callbacks to the AppActionsInteractor subscription helpers. socialLogin builds
 * its request on the calling thread, blocking for a region code, the app configuration and a
 * stored token. It routes any failure through onRegistrationError, which reduces an
 * AldiException's error items or code to a single RegistrationError. socialLoginWithSecret passes
 * failures through as they are, and updateLocalization uses the Completable helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.AuthUseCase
import model.ApiResponse
import authusecase.CredentialsUseCase
import authusecase.TokenUseCase
import com.annimon.stream.Stream
import app.config.AppConfiguration
import app.config.usecases.ConfigDataUseCase
import app.config.usecases.ConfigRefreshUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import network.api.TokenStore
import app.messaging.SchedulerProvider
import settings.AppSettings
import java.net.HttpURLConnection
import javax.inject.Inject

class SocialLoginInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    private val checkEmailSocialLogin: CredentialsUseCase,
    private val checkPasswordSocialLogin: TokenUseCase,
    private val getUserData: AuthUseCase,
    private val appConfigurationRepository: AppSettings,
    private val updateLocalizableConfiguration: ConfigRefreshUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val languageSelectionRepository: TokenStore,
) : AppActionsInteractor(schedulerProvider, disposables) {

    /**
     * Unlike RetrieveHomeDataInteractor.loadAppConfiguration, the use case parameter here comes
     * from the caller.
     */
    fun getAppConfiguration(data: String, onSuccess: io.reactivex.functions.Consumer<AppConfiguration>, onError: io.reactivex.functions.Consumer<Throwable>) {
        subscribeWithParam(retriveAppConfiguration, data, onSuccess, onError)
    }

    fun <T> socialLogin(
        socialUid: String,
        socialNetwork: String,
        accessToken: String,
        username: String,
        email: String,
        termsChecked: Boolean,
        promotionsChecked: Boolean,
        shareDataChecked: Boolean,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<RegistrationError>,
        transformation: io.reactivex.functions.Function<ApiResponse, T>,
    ) {
        // The three blockingGet reads run while the request is built, before anything is
        // subscribed, so the caller's thread waits on each one. The error lambda adapts the
        // Throwable failure into the RegistrationError that onError accepts.
        subscribeWithParamMapped(
            checkEmailSocialLogin,
            SocialLoginRequest(
                socialUid,
                socialNetwork,
                accessToken,
                username,
                email,
                termsChecked,
                promotionsChecked,
                shareDataChecked,
                appConfigurationRepository.regionCode.blockingGet(),
                appConfigurationRepository.observeAppConfiguration().blockingGet(),
                languageSelectionRepository.getToken().blockingGet(),
            ),
            onSuccess,
            { onRegistrationError(onError, this, it) },
            transformation,
        )
    }

    fun <T> socialLoginWithSecret(
        socialUid: String,
        socialNetwork: String,
        accessToken: String,
        email: String,
        secret: String,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>,
        transformation: io.reactivex.functions.Function<ApiResponse, T>,
    ) {
        // Failures reach onError as the raw Throwable; no RegistrationError mapping applies on
        // this path.
        subscribeWithParamMapped(
            checkPasswordSocialLogin,
            SocialRegistrationRequest(
                socialUid,
                socialNetwork,
                accessToken,
                email,
                secret,
            ),
            onSuccess,
            onError,
            transformation,
        )
    }

    /**
     * Completion carries no value, so success is signalled through an Action rather than a
     * Consumer.
     */
    fun updateLocalization(onComplete: io.reactivex.functions.Action, onError: io.reactivex.functions.Consumer<Throwable>) {
        subscribeCompletable(updateLocalizableConfiguration, onComplete, onError)
    }

    /**
     * Picks exactly one RegistrationError for each failure. owner is the interactor itself, passed
     * as this from socialLogin, and is used to reach notifyErrorCode.
     */
    private fun onRegistrationError(
        onError: io.reactivex.functions.Consumer<RegistrationError>,
        owner: SocialLoginInteractor,
        e: Throwable,
    ) {
        if (e is AldiException) {
            val exception = e
            // Each lookup matches an error item's source text while ignoring case, so
            // "duplicateuiderror" also counts. orElse(null) turns a miss into null for the checks
            // below.
            val duplicateUidError =
                Stream.of(exception.errors)
                    .filter { "DuplicateUidError".equals(it.source, ignoreCase = true) }
                    .findFirst().orElse(null)
            val communityAccountNotUnique =
                Stream.of(exception.errors)
                    .filter { "CommunityAccountNotUnique".equals(it.source, ignoreCase = true) }
                    .findFirst().orElse(null)
            val illegalArgument =
                Stream.of(exception.errors)
                    .filter { "IllegalArgumentError".equals(it.source, ignoreCase = true) }
                    .findFirst().orElse(null)

            val domainCodes = Stream.of(exception.errors).toList()

            // Branch order sets priority: with items sourced IllegalArgumentError and
            // DuplicateUidError, the result is DuplicateUidError. The first item's title decides
            // only when no named source matches but items exist. With no items, the exception code
            // is looked up through fromCode.
            when {
                duplicateUidError != null -> {
                    onError.accept(RegistrationError.DuplicateUidError)
                }

                communityAccountNotUnique != null -> {
                    onError.accept(RegistrationError.CommunityAccountNotUniqueError)
                }

                illegalArgument != null -> {
                    onError.accept(RegistrationError.IllegalArgumentError)
                }

                // This check guarantees that notifyErrorCode receives a non-empty list, which its
                // access at index 0 requires.
                domainCodes.isNotEmpty() -> {
                    owner.notifyErrorCode(onError, domainCodes)
                }

                else -> onError.accept(RegistrationError.fromCode(exception.code))
            }
        } else {
            // Any Throwable other than an AldiException collapses to UnknownError, and no detail
            // of it is kept.
            onError.accept(RegistrationError.UnknownError)
        }
    }

    companion object

    /**
     * Maps the title of the first error to a credentials error.
     */
    private fun notifyErrorCode(
        onError: io.reactivex.functions.Consumer<RegistrationError>,
        domainCodes: List<AldiException.ErrorItem>,
    ) {
        // Only the first item's title is read. "80" or "81" give EmailError, "82" or "83" give
        // PasswordError, and any other title gives UnknownError.
        domainCodes[0].title?.let { title: String? ->
            when (title) {
                "80" -> onError.accept(RegistrationError.EmailError)
                "81" -> onError.accept(RegistrationError.EmailError)
                "82" -> onError.accept(RegistrationError.PasswordError)
                "83" -> onError.accept(RegistrationError.PasswordError)
                else -> onError.accept(RegistrationError.UnknownError)
            }
        } ?: kotlin.run {
            // A null title reaches this branch, because let is skipped and the elvis operator
            // falls through.
            onError.accept(RegistrationError.UnknownError)
        }
    }

    /**
     * Each subtype is a singleton carrying a numeric code. fromCode depends on every subclass
     * being an object with a distinct code.
     */
    sealed class RegistrationError(val code: Int) {
        object DuplicateUidError : RegistrationError(-1)

        /**
         * HTTP_CONFLICT is 409, so an exception code of 409 maps here through fromCode.
         */
        object CommunityAccountNotUniqueError :
            RegistrationError(HttpURLConnection.HTTP_CONFLICT)

        /**
         * Reached only through fromCode, when the exception code is 400.
         */
        object BadRequestError : RegistrationError(HttpURLConnection.HTTP_BAD_REQUEST)

        object IllegalArgumentError : RegistrationError(22)

        /**
         * Code 0 doubles as the fallback result of fromCode, so looking up 0 and looking up an
         * unmatched code return the same object.
         */
        object UnknownError : RegistrationError(0)

        object EmailError : RegistrationError(20)
        object PasswordError : RegistrationError(21)

        companion object {
            fun fromCode(code: Int): RegistrationError {
                // Scans the sealed subclasses through Kotlin reflection; objectInstance is null
                // for a subclass that is not an object, which would make the cast throw. For
                // example, code 21 returns PasswordError, while 500 matches nothing and returns
                // UnknownError.
                RegistrationError::class.sealedSubclasses.forEach { subClass ->
                    val errorType = subClass.objectInstance as RegistrationError
                    if (errorType.code == code) {
                        return errorType
                    }
                }
                return UnknownError
            }
        }
    }
}
