/*
 * Holds a primary item, start and end tiles and a list of items. All four come in through the
 * constructor, and only the item list can be replaced afterwards, through setItems.
 */
package session.model;

import app.domain.model.BaseModel;
import app.domain.model.GenericMobileTileModel;

import androidx.annotation.NonNull;

import java.util.List;

public class SessionData {
  @NonNull private BaseModel primaryItem;
  @NonNull private GenericMobileTileModel start;
  @NonNull private GenericMobileTileModel end;
  @NonNull private List<BaseModel> items;

  public SessionData(
      @NonNull BaseModel primaryItem,
      @NonNull GenericMobileTileModel start,
      @NonNull GenericMobileTileModel end,
      @NonNull List<BaseModel> items) {
    this.primaryItem = primaryItem;
    this.start = start;
    this.end = end;
    this.items = items;
  }

  @NonNull
  public BaseModel getPrimaryItem() {
    return primaryItem;
  }

  @NonNull
  public GenericMobileTileModel getStart() {
    return start;
  }

  @NonNull
  public GenericMobileTileModel getEnd() {
    return end;
  }

  @NonNull
  public List<BaseModel> getItems() {
    // Returns the stored list itself, so changes a caller makes to it show through here.
    return items;
  }

  public void setItems(@NonNull List<BaseModel> items) {
    this.items = items;
  }
}
