/*
 * Wraps the Firebase messaging token lookup in an RxJava Single. Each subscription runs
 * requestToken, and deliverTokenResult turns the completed task into either success or error.
 */
package app.messaging

import push.MessagingHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class FirebaseTokenSource @Inject constructor(private val messaging: FirebaseMessaging) :
    MessagingHelper {

    private fun requestToken(emitter: SingleEmitter<String>) {
        messaging.token.addOnCompleteListener { deliverTokenResult(emitter, it) }
    }

    private fun deliverTokenResult(emitter: SingleEmitter<String>, task: Task<String>) {
        // A successful task can still have a null result, so that case is also reported as an
        // error.
        if (task.isSuccessful && task.result != null) {
            emitter.onSuccess(task.result!!)
        } else {
            emitter.onError(Throwable("No Firebase Token available"))
        }
    }

    override fun getToken(): Single<String> = Single.create { requestToken(it) }
}
