/*
 * Bulk sync body that carries products and free texts as separate lists of the same item model.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

class MyListSyncRequest(
    @SerializedName("products")
    val products : List<AddMassiveMyListItemModel>,
    @SerializedName("freeTexts")
    val freeTexts : List<AddMassiveMyListItemModel>) {
  /**
   * Not a constructor parameter, so it stays null until a caller sets it.
   */
  @SerializedName("userId")
  var userId : String? = null
}
