/*
 * One shopping list entry, made of item text and a selected flag, stored as JSON with these key
 * names.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

public class ShoppingListItem {

  @SerializedName("item")
  private String item;


  @SerializedName("selected")
  private boolean selected;

  /**
   * Objects built here are written to JSON by Gson under the keys "item" and "selected".
   */
  public ShoppingListItem(String item, boolean selected) {
    this.item = item;
    this.selected = selected;
  }

  public String getItem() {
    return item;
  }

  public boolean isSelected() {
    return selected;
  }
}
