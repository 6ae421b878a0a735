package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem

import aemscreen.AemScreenResponseEntity
import app.data.response.HomeResponse
import app.landing.ShopLandingPageResponse
import io.reactivex.t_2
import mobile.RecipeLandingPageResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PageServiceDataSource {


    /**
     * Requests for the home page configuration.
     *
     * @param locale The page to request.
     * @return The [HomeResponse] for the page
     */

    @GET("page-service-mobile")
    fun retrieveHomePageConfiguration(@Query("page") locale: String): t_2<HomeResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring the base
     * URL's path.
     */
    @GET("/mabe/api/v3/page-service-mobile")
    fun retrieveHomePageConfiguration(@Query("page") locale: String,@Query("homescreenSection") homescreenSection: String): t_2<HomeResponse>


    @GET("page-service-mobile")
    fun retrievePageService(@Query("page") page: String): t_2<AemScreenResponseEntity>


    /**
     * This is an absolute path like the homescreen overload, whereas the DE variant stays relative
     * to the base URL.
     */
    @GET("/mabe/api/v2/page-service-mobile")
    fun retrieveShopLandingPageConfigurationForAT(@Query("page") locale: String): t_2<ShopLandingPageResponse>

    /**
     * The value is sent as the "page" query parameter despite the parameter's name.
     */
    @GET("page-service-mobile")
    fun retrieveShopLandingPageConfigurationForDE(@Query("page") locale: String): t_2<ShopLandingPageResponse>


    @GET("page-service-mobile")
    fun retrieveRecipeLandingPageConfiguration(@Query("page") locale: String): t_2<RecipeLandingPageResponse>

    /**
     * Retrieves the Preiskick page service.
     */
    @GET("page-service-mobile")
    fun retrievePreiskickPageService(@Query("page") page: String): t_2<AemScreenResponseEntity>
}
