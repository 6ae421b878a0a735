/*
 * Declares one Retrofit POST to user that sends a CreateUserParameter as a JSON body. Its
 * Completable signals only completion or an error and discards any response body.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreateUserApiService {

  @POST("user")
  @Headers("Content-Type: application/json")
  Completable createUser(@Body CreateUserParameter createUserParameter);
}
