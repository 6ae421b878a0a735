package app.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Mapping to bind to a key-labeled value. */
public class LabeledEntry {
  /** Key of the value. */
  @NonNull
  private String key;
  @Nullable
  private String caption;
  /** Note associated with the item. */
  @Nullable
  private String note;

  /**
   * Arguments run key, note, caption, unlike the field order, so swapping the last two goes
   * unnoticed.
   */
  public LabeledEntry(@NonNull String key, @Nullable String note, @Nullable String caption) {
    this.key = key;
    this.caption = caption;
    this.note = note;
  }

  @NonNull
  public String getKey() {
    return key;
  }
}
