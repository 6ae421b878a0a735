package app.tasks.await

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this [Task] is complete and returns its result.
 */
suspend fun <T> Task<T>.await(): T = awaitImpl(this, null)

/**
 * Suspend the execution of [Task] until it is complete. Manages task's cancellation as well.
 * When [source] is given, it is cancelled if the waiting coroutine is cancelled.
 */
private suspend fun <T> awaitImpl(task: Task<T>, source: CancellationTokenSource?): T {
    // A task that has already finished is answered without suspending.
    if (task.isComplete) {
        val e = task.exception
        return if (e == null) {
            // A cancelled task carries no exception, so cancellation is checked separately and
            // raised as CancellationException.
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(
                Executor { it.run() },
                OnCompleteListener {
                    val e = it.exception
                    if (e == null) {
                        // Cancelling the continuation makes the caller throw
                        // CancellationException, as on the fast path.
                        if (it.isCanceled) cont.cancel() else cont.resume(it.result)
                    } else {
                        cont.resumeWithException(e)
                    }
                })

        // await() always passes null here, so no token is cancelled.
        source?.run {
            cont.invokeOnCancellation { cancel() }
        }
    }
}
