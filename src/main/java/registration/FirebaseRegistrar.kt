package registration

import io.reactivex.disposables.Disposable
import push.MessagingHelper
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Registers the device's messaging token again after the debug screen switched the backend
 * environment.
 */
class FirebaseRegistrar @Inject constructor(private val messagingHelper: MessagingHelper) {

    /**
     * Requests the token once more after a short delay, so the request runs against the new
     * environment.
     */
    fun restartDelay(): Disposable =
        messagingHelper.getToken()
            .delaySubscription(RESTART_DELAY_SECONDS, TimeUnit.SECONDS)
            .subscribe({ token -> Timber.d("token registered again: %s", token) }, Timber::e)

    companion object {
        private const val RESTART_DELAY_SECONDS = 2L
    }
}
