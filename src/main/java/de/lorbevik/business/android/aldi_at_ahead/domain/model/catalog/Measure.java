/*
 * Holds one measure: a name, unit, weight, integer quantity and note.
 * ExtendedProductDetails.getMeasures sorts lists of these by quantity.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * This class represent measures.
 *
 */
public class Measure {

  private String name;
  private double weight;
  private int quantity;
  @NonNull
  private String unit;
  private String note;

  /**
   * The first argument, named code, is stored as the name that getName returns; note is kept but
   * has no getter.
   */
  public Measure(
          final String code,
          final @NonNull String unit,
          final double weight,
          final int quantity,
          final String note) {
    this.name = code;
    this.unit = unit;
    this.weight = weight;
    this.quantity = quantity;
    this.note = note;
  }

  public @NonNull String getName() {
    return this.name;
  }

  @NonNull
  public String getUnit() {
    return unit;
  }

  public int getQuantity() {
    return quantity;
  }

  public double getWeight() {
    return weight;
  }
}
