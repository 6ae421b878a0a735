/*
 * Logs out and signals only completion or error.
 */
package network.api

import io.reactivex.Completable

interface SessionRepository {
   fun logout(): Completable
}
