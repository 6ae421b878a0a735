/*
 * Declares the remote fetch for delivery and returns data, plus a method to store the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.Nullable;

import app.delivery.DeliveryAndReturns;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * source to fetch {@link DeliveryAndReturns} related data.
 */
public interface DeliveryAndReturnsDataSource {

  /**
   * The path is relative to the base URL. When modifiedDate is null, Retrofit omits that query
   * parameter.
   */
  @GET("deliveryandreturns")
  Single<DeliveryAndReturns> getDeliveryAndReturns(
      @Query("modifiedDate") @Nullable Long modifiedDate);

  void saveDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns);

}
