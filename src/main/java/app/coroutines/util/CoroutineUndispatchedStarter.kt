@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE", "NON_PUBLIC_INLINE_CALL_FROM_PUBLIC_INLINE")

package app.coroutines.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withCoroutineContext

/**
 * Starts the coroutine in the current thread. Unless it suspends,
 * [completion] is resumed directly with its result or failure.
 */
public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    startDirect(completion) { probeCompletion ->
        @Suppress("UNCHECKED_CAST")
        (this as Function1<Continuation<T>, Any?>).invoke(probeCompletion)
    }
}

/**
 * Same as [startCoroutineUndispatched] for a block with a [receiver].
 */
public fun <R, T> (suspend (R) -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    startDirect(completion) { probeCompletion ->
        @Suppress("UNCHECKED_CAST")
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
    }
}

/**
 * Runs the invoker on the current thread with the completion's context installed for that call.
 */
@PublishedApi
internal inline fun <T> startDirect(
    completion: Continuation<T>,
    invoker: (Continuation<T>) -> Any?
) {
    // The probe-wrapped continuation is used both for the call and for every resume, so all of
    // them see the same object.
    val probeCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context is installed only while the block runs up to its first suspension or its
        // return.
        withCoroutineContext(context, null) {
            invoker(probeCompletion)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension goes to the completion, not the caller. The return
        // keeps it from also being resumed with a success.
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        probeCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs [block] undispatched inside this scope coroutine. Returns the unboxed final state,
 * or [COROUTINE_SUSPENDED] when the block suspends or children are still running;
 * an exceptional final state is thrown.
 */
internal fun <T, R> ScopeCoroutine<T>.runUndispatchedWithResult(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception becomes a CompletedExceptionally state, so it goes through
        // makeCompletingOnce like a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        // Children are still running, so this coroutine completes later and the caller must treat
        // it as suspended.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

/**
 * Same as [runUndispatchedWithResult], but a timeout of this coroutine itself is not thrown:
 * the block's own result is returned instead, or its own exception is thrown.
 */
internal fun <T, R> ScopeCoroutine<T>.runUndispatchedHandlingTimeout(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val cause = state.cause
            // Only a timeout that belongs to this coroutine is absorbed. A timeout raised for
            // another coroutine, or any other cause, is rethrown.
            if (cause !is TimeoutCancellationException || cause.coroutine !== this) {
                throw cause
            }
            // After this coroutine's own timeout, the block's own outcome decides. If the block
            // caught the cancellation and returned a value, that value is returned. If the block
            // threw, its exception is thrown.
            if (result is CompletedExceptionally) throw result.cause
            result
        }
        else -> state.unboxState()
    }
}
