/*
 * Maps a quantity response: the integer quantity and its message.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class QuantityResult {

  /**
   * This reads as 0 when the key is absent.
   */
  @SerializedName("quantity")
  private int quantity;

  @SerializedName("message")
  @NonNull
  private String message;

  @NonNull
  public String getMessage() {
    return message;
  }

  public int getQuantity() {
    return quantity;
  }
}
