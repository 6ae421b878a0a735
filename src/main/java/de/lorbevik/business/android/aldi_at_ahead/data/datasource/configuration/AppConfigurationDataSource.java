/*
 * Declares the remote calls for the app configuration and the localizable strings, each sent with
 * an optional modifiedDate. It also declares methods that read and store a navigation menu and
 * store a configuration. The annotated methods return RxJava Singles that emit one parsed response
 * or an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import androidx.annotation.Nullable;

import app.config2.Configuration2;
import app.config2.LocalizableEntity;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for fetching configuration related information from the server.
 */
public interface AppConfigurationDataSource {


  /**
   * The leading slash makes Retrofit resolve this path against the host root, not the base URL
   * path. When modifiedDate is null, the query parameter is left out. Because section is marked
   * encoded, its value is sent as given.
   */
  @GET("/mabe/api/v2/navigation-menu?version=4")
  Single<Configuration2> getAppConfiguration(@Query("modifiedDate") @Nullable Long modifiedDate,
                                          @Query(value = "section", encoded = true) String section);

  /**
   * This relative path is resolved against the base URL. The raw ResponseBody is returned
   * unparsed, so the caller must read it and close it.
   */
  @GET("page-service-mobile")
  Single<ResponseBody> getLocalizableStrings(@Query("modifiedDate") @Nullable Long modifiedDate,
                                          @Query(value = "localizable", encoded = true) boolean localizable);

  Single<LocalizableEntity> getNavigationMenu();

  void saveNavigationMenu(LocalizableEntity localizableEntity);

  void saveAppConfiguration(Configuration2 configuration);
}
