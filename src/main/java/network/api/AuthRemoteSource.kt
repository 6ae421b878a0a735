package network.api

import app.catalog.CategoryModel
import io.reactivex.Single

interface AuthRemoteSource {
    fun authenticate(loginName: String, email: String, socialToken: String): Single<CategoryModel>
}
