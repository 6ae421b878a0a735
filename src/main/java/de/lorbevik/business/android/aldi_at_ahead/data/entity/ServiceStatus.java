/*
 * Maps a service status response made of a status code string and a timestamp string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ServiceStatus {

  /**
   * The JSON key is snake_case, "status_code".
   */
  @SerializedName("status_code")
  private String statusCode;
  @SerializedName("timestamp")
  private String timestamp;

  @NonNull
  public String getStatusCode() {
    return statusCode;
  }

  @NonNull
  public String getTimestamp() {
    return timestamp;
  }
}
