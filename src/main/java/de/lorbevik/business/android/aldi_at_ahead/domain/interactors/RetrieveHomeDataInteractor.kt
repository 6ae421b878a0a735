package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.catalog.CategoryModel
import config.AppConfiguration
import app.config.usecases.ConfigDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ZenneTixUseCase
import pageconfig.CheckThemeConfigEnabled
import pageconfig.PageConfiguration
import schedulers.SchedulerProvider
import zennetix.ZenneTixConfigurationModel
import java.util.Locale
import javax.inject.Inject

/**
 * Interactor that provides the necessary methods for retrieving categories
 * and the special buys.
 */
class RetrieveHomeDataInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: R7.a_2,
    private val getZenneTixUseCase: ZenneTixUseCase,
    private val checkIsAlreadyLogged: GetAuthStateUseCase,
    private val retrievePageConfiguration: PageConfiguration,
    private val checkThemeConfigEnabled: CheckThemeConfigEnabled,
    private val retrieveCategory: GetCategoryUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
) : BaseInteractor(schedulerProvider, disposable) {

    fun isThemeConfigEnabled(): Boolean {
        // Blocks the calling thread until the use case emits its single value.
        return checkThemeConfigEnabled.execute().blockingGet()
    }

    fun getSelectedLocale(): Locale {
        // Blocks for the stored language tag, then parses it. For example, "de-AT" gives German
        // with the country Austria.
        return Locale.forLanguageTag(
            retrieveSelectedLanguageUseCase.execute().blockingGet(),
        )
    }

    /**
     * Asynchronously loads the special buys.
     */
    fun <T> loadZenneTix(
        transformation: S7.n_2<ZenneTixConfigurationModel, T>,
        onSuccess: S7.f<T>,
        onError: S7.f<Throwable>,
    ) {
        // Takes no request parameter, so the result is mapped through transformation before
        // onSuccess.
        subscribeSingleMapped(
            getZenneTixUseCase,
            onSuccess,
            onError,
            transformation,
        )
    }

    fun <T> loadCategory(
        retrieveCategoryParameter: CategoryProductsRequest,
        onSuccess: S7.f<T>,
        onError: S7.f<Throwable>,
        transformation: S7.n_2<CategoryModel, T>,
    ) {
        subscribeWithParamMapped(retrieveCategory, retrieveCategoryParameter, onSuccess, onError, transformation)
    }

    fun isNotAlreadyLogged(): Boolean {
        // Inverts the logged-in state, so true means no user is currently logged in.
        return !checkIsAlreadyLogged.execute().blockingGet()
    }

    fun loadAppConfiguration(onSuccess: S7.f<AppConfiguration>, onError: S7.f<Throwable>) {
        // Always passes an empty string as the parameter, while
        // SocialLoginInteractor.getAppConfiguration forwards the caller's value.
        subscribeWithParam(retriveAppConfiguration, "", onSuccess, onError)
    }
}
