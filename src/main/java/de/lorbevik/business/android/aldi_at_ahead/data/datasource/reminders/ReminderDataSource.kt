/*
 * Declares the product reminder endpoints for Retrofit. One call fetches the customer's reminders.
 * Another creates a reminder for a product id with a JSON body. A third deletes it with an
 * actionType query parameter. Create and delete return Completable, so callers learn only success
 * or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders

import app.preferences.ProductInterestsResponse
import app.restock.BackInStockRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReminderDataSource {

    @GET("productreminder")
    fun getCustomerReminders(): Single<ProductInterestsResponse>

    @Headers("Content-Type: application/json")
    @POST("productreminder/product/{productId}")
    fun createProductReminder(@Path("productId") productId: String?, @Body request: BackInStockRequest?): Completable

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null actionType sends a bare
     * DELETE.
     */
    @DELETE("productreminder/product/{productId}")
    @Headers("Content-Type: application/json")
    fun deleteProductReminder(
        @Path("productId") productId: String?,
        @Query("actionType") actionType: String?
    ): Completable
}
