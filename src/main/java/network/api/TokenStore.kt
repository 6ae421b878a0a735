/*
 * Saves a token string and reads it back asynchronously.
 */
package network.api

import io.reactivex.Completable
import io.reactivex.Single

interface TokenStore {
    fun saveToken(value: String): Completable

    fun getToken(): Single<String>
}
