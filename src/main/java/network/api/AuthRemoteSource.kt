package network.api

import app.catalog.CategoryModel
import io.reactivex.Single

interface AuthRemoteSource {
    fun fetchCategory(loginName: String, email: String, socialToken: String): Single<CategoryModel>
}
