/*
 * Loads one page's key-to-text map from PageRepository on the IO scheduler, converts it with the
 * caller's function and hands the result or the error to the caller's consumers. Each subscription
 * goes into the shared CompositeDisposable, so clearing it disposes loads still running.
 */
package app.contract

import app.messaging.SchedulerProvider
import app.source.PageRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppActionsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * The interactor of the info screen (InfoPresenter): loads the texts of one page by its key.
 */
class InfoInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val pageRepository: PageRepository
) : AppActionsInteractor(schedulerProvider, disposables) {

    fun <T> fetchInfo(
        pageKey: String,
        transformation: Function<Map<String, String>, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        // map comes after observeOn, so the transformation runs on the main scheduler, not the IO
        // one.
        disposables.add(
            pageRepository.loadPage(pageKey)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .map(transformation)
                .subscribe(onSuccess, onError)
        )
    }
}
