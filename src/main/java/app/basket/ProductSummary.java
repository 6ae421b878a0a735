/*
 * Holds a product's name and image string for a summary display; only the name has a getter.
 */
package app.basket;

import androidx.annotation.NonNull;

public class ProductSummary {

  @NonNull private String productName;
  @NonNull private String productImage;

  public ProductSummary(@NonNull String productName, @NonNull String productImage) {
    this.productName = productName;
    this.productImage = productImage;
  }

  /** Summary product name. */
  @NonNull
  public String getProductName() {
    return productName;
  }
}
