/*
 * Declares app-wide state, session and store operations behind one interface that ProductContract
 * extends, so implementers of that contract must supply these members too. Operations such as
 * refreshProducts, logout and saveStore report back through RxJava Action and Consumer callbacks,
 * and runWhenReady, runOrElse and setBusy take plain Runnables. Only fetchProduct and isRegistered
 * return a result directly. State such as isGuest, isOffline and regionCode is read through
 * properties.
 */
package app.contract

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.tiles.BaseTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext

interface AppStateContract {

    fun clearCache()

    fun refreshProducts(clearCache: Boolean, onSuccess: Action, onError: Consumer<Throwable>)

    fun runWhenReady(onReady: Runnable)

    /**
     * Takes separate Runnables for the ready case and the offline case.
     */
    fun runOrElse(onReady: Runnable, onOffline: Runnable)

    val isGuest: Boolean

    fun logout(onSuccess: Action, onError: Consumer<Throwable>)

    fun saveStore(store: ContentTile, onSuccess: Consumer<BaseTileViewModel>, onError: Consumer<Throwable>)

    val isOffline: Boolean

    fun loadStores(onComplete: Consumer<Boolean>)

    fun refreshStore(count: Int, onSuccess: Action, onError: Consumer<Throwable>)

    fun setBusy(isBusy: Boolean, onFinished: Runnable)

    val isLocationEnabled: Boolean

    val regionCode: String

    fun resetSession()

    fun fetchProduct(mboxRequest: MboxRequest): BaseTileViewModel

    fun setFavourites(favourites: List<String>)

    /**
     * Takes three callbacks: success, error and a completion Action.
     */
    fun performAction(onSuccess: Action, onError: Consumer<Throwable>, onComplete: Action)

    fun applyRequest(screenContext: ScreenContext)

    fun isRegistered(): Boolean

    val isConnected: Boolean

}
