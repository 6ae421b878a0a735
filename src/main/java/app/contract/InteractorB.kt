package app.contract

import app.config.FeatureToggle
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The interactor of the consent toggle screens (TogglePresenter); di hands out one implementation
 * per toggle screen.
 */
interface InteractorB : AppStateContract {

    fun updateFlag(enabled: Boolean, onSuccess: Action, onError: Consumer<Throwable>)

    fun onEvent(privacyStatusListener: PrivacyStatusListener, onSuccess: Consumer<Boolean>, onError: Consumer<Throwable>)

    fun mapAnalytics(key: String, onSuccess: Consumer<String>, onError: Consumer<Throwable>)

    fun saveAnalyticsConsent(toggle: FeatureToggle, onSuccess: Action, onError: Consumer<Throwable>)
}
