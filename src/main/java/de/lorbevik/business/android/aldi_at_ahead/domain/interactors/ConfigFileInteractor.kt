/*
 * Runs the injected AppConfigLoader with a file name supplied by the caller. It hands the loader,
 * the name and both consumers to the inherited subscribeWithParam, so the resulting PageTypeList
 * goes to onSuccess and any failure goes to onError.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config3.AppConfigLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.remote.config.PageTypeList
import app.messaging.SchedulerProvider
import javax.inject.Inject

class ConfigFileInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    updateAppConfiguration: AppConfigLoader
) : AppActionsInteractor(schedulerProvider, disposables) {

    private val appConfigurationUpdate = updateAppConfiguration

    fun loadConfigFile(fileName:String,onSuccess: Consumer<PageTypeList>, onError: Consumer<Throwable>) {
        subscribeWithParam(appConfigurationUpdate,fileName,onSuccess, onError)
    }
}
