package app.basket;

import androidx.annotation.NonNull;

/** Pair of caption and raw value. */
public class NameValuePair {
  /** Caption of the row/field. */
  @NonNull
  private String name;

  /** Raw value of the row/field. */
  @NonNull
  private String value;

  public NameValuePair(@NonNull String name, @NonNull String value) {
    this.name = name;
    this.value = value;
  }

  @NonNull
  public String getName() {
    return name;
  }

  @NonNull
  public String getValue() {
    return value;
  }

  /**
   * Only the value can change after construction; the caption stays as first given.
   */
  public void setValue(@NonNull String value) {
    this.value = value;
  }
}
