package push

import io.reactivex.Single

/**
 * Hands out the push messaging token of this installation.
 */
interface MessagingHelper {
    fun getToken(): Single<String>
}
