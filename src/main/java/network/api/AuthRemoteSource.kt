package network.api

import app.catalog.CategoryModel
import io.reactivex.Single

interface AuthRemoteSource {
    /**
     * Emits a nullable result, so success does not guarantee a model.
     */
    fun authenticate(loginName: String, email: String, socialToken: String): Single<CategoryModel?>
}
