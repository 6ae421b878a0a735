/*
 * Declares a Retrofit call that posts form-encoded values to a user authentication endpoint. The
 * parsed BvAuthResponse comes back as an RxJava Single, which emits the response once or signals
 * an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.BvAuthResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each parameter becomes one form field under the given name. With encoded = false, Retrofit
 * URL-encodes the value itself.
 */
@SuppressWarnings("checkstyle:JavadocType")
public interface BVDataSource {

  /**
   * The absolute URL overrides the Retrofit base URL, so this call always goes to the Bazaarvoice
   * host.
   */
  @POST("https://api.bazaarvoice.com/data/authenticateuser.json")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @FormUrlEncoded
  Single<BvAuthResponse> createUserAuthenticateString(
      @Field(value = "apiversion", encoded = false) String apiVersion,
      @Field(value = "passkey", encoded = false) String passKey,
      @Field(value = "authtoken", encoded = false) String authToken,
      @Field(value = "_appId", encoded = false) String appId,
      @Field(value = "_appVersion", encoded = false) String appVersion,
      @Field(value = "_buildNumber", encoded = false) String buildNumber,
      @Field(value = "_bvAndroidSdkVersion", encoded = false) String versionName);
}
