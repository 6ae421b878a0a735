/*
 * Holds a cart update response: the entry, its quantity, and how many items were added.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.cart.model.CartEntry;

/**
 * Entity object to store the Cart update response
 */
public class CartUpdateResult {

  /**
   * The value -1 in quantityAdded marks a deleted entry.
   */
  private static final int WAS_DELETED = -1;

  /**
   * This is the shared deletion result: quantity 0, quantityAdded -1, and no entry. It is the only
   * place the private constructor is called.
   */
  public static final CartUpdateResult DELETED_RESPONSE = new CartUpdateResult(0, WAS_DELETED, null);

  @Nullable
  @SerializedName("entry")
  private CartEntry entry;

  @SerializedName("quantity")
  private int quantity;

  @SerializedName("quantityAdded")
  private int quantityAdded;

  private CartUpdateResult(int quantity, int quantityAdded, @Nullable CartEntry entry) {
    this.quantity = quantity;
    this.quantityAdded = quantityAdded;
    this.entry = entry;
  }

  @Nullable
  public CartEntry getEntry() {
    return entry;
  }

  public int getQuantity() {
    return quantity;
  }

  public int getQuantityAdded() {
    return quantityAdded;
  }
}
