/*
 * Builds the registration screen's view model from a list of remote screen components and the
 * current app configuration. map looks up five components, matching each component's ctaAction
 * against the screenKey of a DialogConfig entry, and hands each lookup to ValueUtils.firstNonNull
 * with a default-constructed ScreenComponent. It then adds the newsletter configuration from
 * AppSettings. The configuration read ends in blockingGet, so map does not return until that
 * source yields a value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import com.annimon.stream.Stream
import app.remote.config.ScreenComponent
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import navigation.DialogConfig
import app.basket.RegistrationUserNameViewModel
import settings.AppSettings
import javax.inject.Inject

class RegistrationComponentsMapper @Inject constructor(private val appConfigurationRepository: AppSettings) :
    BaseMapper<ArrayList<ScreenComponent>, RegistrationUserNameViewModel>() {

    /**
     * Mapper method for [RegistrationUserNameViewModel]
     */
    override fun map(components: ArrayList<ScreenComponent>): RegistrationUserNameViewModel {
        // The components are passed positionally in this order: username, newsletter terms,
        // registration terms, rating terms, create account. Reordering them hands a component to
        // the wrong slot without any compile error.
        return appConfigurationRepository.observeAppConfiguration()
            .map { configurationEntity ->
                RegistrationUserNameViewModel(
                    ValueUtils.firstNonNull<ScreenComponent>(
                        findComponent(DialogConfig.USERNAME.screenKey, components),
                        ScreenComponent()
                    ),
                    ValueUtils.firstNonNull<ScreenComponent>(
                        findComponent(DialogConfig.NEWS_LETTER_TERMS.screenKey, components),
                        ScreenComponent()
                    ),
                    ValueUtils.firstNonNull<ScreenComponent>(
                        findComponent(
                            DialogConfig.REGISTRATION_TERMS.screenKey,
                            components
                        ),
                        ScreenComponent()
                    ),
                    ValueUtils.firstNonNull<ScreenComponent>(
                        findComponent(DialogConfig.RATING_TERMS.screenKey, components),
                        ScreenComponent()
                    ),
                    ValueUtils.firstNonNull<ScreenComponent>(
                        findComponent(DialogConfig.CREATE_ACCOUNT.screenKey, components),
                        ScreenComponent()
                    ),
                    configurationEntity.newsletterConfig
                )
            }.blockingGet()
    }

    /**
     * Returns the first component in list order whose ctaAction equals screenKey exactly, so later
     * duplicates are ignored; returns null when nothing matches, including for an empty list.
     */
    private fun findComponent(
        screenKey: String,
        components: ArrayList<ScreenComponent>
    ): ScreenComponent? {
        return Stream.of(components).filter { it.ctaAction == screenKey }.findFirst().orElse(null)
    }
}
