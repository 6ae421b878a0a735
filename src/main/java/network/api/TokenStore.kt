package network.api

import io.reactivex.Completable
import io.reactivex.Single

interface TokenStore {
    fun saveToken(value: String): Completable

    /**
     * Emits a nullable String; callers must handle null before using it.
     */
    fun getToken(): Single<String?>
}
