/*
 * Declares Retrofit GET calls to a mobile page service, each passing its string as the "page"
 * query parameter and emitting the parsed body once through an RxJava Single. The methods differ
 * in the response type the body is parsed into and, for some, in the request path.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem

import aemscreen.AemScreenResponseEntity
import app.data.response.HomeResponseEntity
import landing.LandingShopEntity
import io.reactivex.Single
import mobile.MobileResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PageServiceDataSource {


    /**
     * Requests for the home page configuration.
     *
     * @param locale The page to request.
     * @return The [HomeResponseEntity] for the page
     */

    @GET("page-service-mobile")
    fun retrieveHomePageConfiguration(@Query("page") locale: String): Single<HomeResponseEntity>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, replacing any path in
     * the base URL. This overload also sends a homescreenSection query parameter.
     */
    @GET("/mabe/api/v3/page-service-mobile")
    fun retrieveHomePageConfiguration(@Query("page") locale: String,@Query("homescreenSection") homescreenSection: String): Single<HomeResponseEntity>


    @GET("page-service-mobile")
    fun retrievePageService(@Query("page") page: String): Single<AemScreenResponseEntity>


    @GET("/mabe/api/v2/page-service-mobile")
    fun retrieveShopLandingPageConfigurationForAT(@Query("page") locale: String): Single<LandingShopEntity>

    @GET("page-service-mobile")
    fun retrieveShopLandingPageConfigurationForDE(@Query("page") locale: String): Single<LandingShopEntity>


    @GET("page-service-mobile")
    fun retrieveRecipeLandingPageConfiguration(@Query("page") locale: String): Single<MobileResponse>

    /**
     * Retrieves the Preiskick page service.
     */
    @GET("page-service-mobile")
    fun retrievePreiskickPageService(@Query("page") page: String): Single<AemScreenResponseEntity>
}
