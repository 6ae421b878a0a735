/*
 * Builds a RetrieveHomeDataInteractor from nine dependencies, forwarded positionally to its
 * constructor without changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigDataUseCase;
import io.reactivex.disposables.CompositeDisposable;
import theme.CheckThemeConfigEnabled;
import app.pageconfig.PageConfiguration;
import app.messaging.SchedulerProvider;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ZenneTixUseCase;


public final class OrderInteractorFactory {
    public static RetrieveHomeDataInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, ZenneTixUseCase zenneTixUseCase, GetAuthStateUseCase getAuthStateUseCase, PageConfiguration pageConfiguration, CheckThemeConfigEnabled checkThemeConfigEnabled, GetCategoryUseCase getCategoryUseCase, ConfigDataUseCase retrieveAppConfigurationUseCase, LanguageSelectionUseCase languageSelectionUseCase) {
        // The order follows the constructor. Scheduler and disposables come first, then
        // ZenneTixUseCase, auth state, PageConfiguration, the theme check and categories. The
        // AppConfiguration use case, passed as retrieveAppConfigurationUseCase, comes next, and
        // the language-selection use case comes last. Nothing is validated or wrapped.
        return new RetrieveHomeDataInteractor(schedulerProvider, disposables, zenneTixUseCase, getAuthStateUseCase, pageConfiguration, checkThemeConfigEnabled, getCategoryUseCase, retrieveAppConfigurationUseCase, languageSelectionUseCase);
    }
}
