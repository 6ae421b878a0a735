/*
 * Holds a label's text and enabled flag as a value whose equality and hash cover both fields.
 */
package app.basket;

import androidx.annotation.NonNull;

import java.util.Objects;

/** Display state of a label. */
public class LabelState {
  /** Label to be displayed. */
  @NonNull private String label;
  private boolean enabled;

  @NonNull
  public String getLabel() {
    return label;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setLabel(@NonNull String label) {
    this.label = label;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    LabelState that = (LabelState) o;
    // Equal only when both flag and label match; Objects.equals also treats two null labels as
    // equal.
    return enabled != that.enabled || !Objects.equals(label, that.label) ? false : true;
  }

  @Override
  public int hashCode() {
    return Objects.hash(label, enabled);
  }
}
