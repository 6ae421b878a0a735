/*
 * Gathers several independent reads behind one interactor. The theme flag, selected locale and
 * login state are read synchronously by blocking on their use cases. ZenneTix, category and app
 * configuration loads are handed to the AppActionsInteractor subscription helpers, together with
 * callbacks supplied by the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.catalog.CategoryModel
import app.config.AppConfiguration
import app.config.usecases.ConfigDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ZenneTixUseCase
import theme.CheckThemeConfigEnabled
import app.pageconfig.PageConfiguration
import app.messaging.SchedulerProvider
import zennetix.ZenneTixConfigurationModel
import java.util.Locale
import javax.inject.Inject

/**
 * Interactor that provides the necessary methods for retrieving categories
 * and the special buys.
 */
class RetrieveHomeDataInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: io.reactivex.disposables.CompositeDisposable,
    private val getZenneTixUseCase: ZenneTixUseCase,
    private val checkIsAlreadyLogged: GetAuthStateUseCase,
    private val retrievePageConfiguration: PageConfiguration,
    private val checkThemeConfigEnabled: CheckThemeConfigEnabled,
    private val retrieveCategory: GetCategoryUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
) : AppActionsInteractor(schedulerProvider, disposable) {

    /**
     * Waits on the calling thread through blockingGet, so the caller gets a plain Boolean instead
     * of a reactive type.
     */
    fun isThemeConfigEnabled(): Boolean {
        return checkThemeConfigEnabled.execute().blockingGet()
    }

    /**
     * Blocks for the stored language tag and converts it with Locale.forLanguageTag; for example,
     * "de-AT" yields language de and country AT.
     */
    fun getSelectedLocale(): Locale {
        return Locale.forLanguageTag(
            retrieveSelectedLanguageUseCase.execute().blockingGet(),
        )
    }

    /**
     * Asynchronously loads the special buys.
     */
    fun <T> loadZenneTix(
        transformation: io.reactivex.functions.Function<ZenneTixConfigurationModel, T>,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>,
    ) {
        // The signature takes transformation first but passes it last here, so parameter order
        // differs from loadCategory. The transformation's types turn a ZenneTixConfigurationModel
        // into the T that onSuccess expects.
        subscribeSingleMapped(
            getZenneTixUseCase,
            onSuccess,
            onError,
            transformation,
        )
    }

    fun <T> loadCategory(
        retrieveCategoryParameter: CategoryProductsRequest,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>,
        transformation: io.reactivex.functions.Function<CategoryModel, T>,
    ) {
        // The request is forwarded unchanged as the use case parameter. CategoryModel, the input
        // type of the Function, fixes what the use case must emit.
        subscribeWithParamMapped(retrieveCategory, retrieveCategoryParameter, onSuccess, onError, transformation)
    }

    /**
     * Negates the auth state, so true means no user is logged in; it blocks the caller like the
     * other synchronous reads.
     */
    fun isNotAlreadyLogged(): Boolean {
        return !checkIsAlreadyLogged.execute().blockingGet()
    }

    fun loadAppConfiguration(onSuccess: io.reactivex.functions.Consumer<AppConfiguration>, onError: io.reactivex.functions.Consumer<Throwable>) {
        // Uses the same ConfigDataUseCase as SocialLoginInteractor.getAppConfiguration, but always
        // with a fixed empty parameter rather than one the caller supplies.
        subscribeWithParam(retriveAppConfiguration, "", onSuccess, onError)
    }
}
