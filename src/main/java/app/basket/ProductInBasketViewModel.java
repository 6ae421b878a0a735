/*
 * Bindable view model for one basket line: it holds the product's display data, ordered quantity
 * and limits, and derives whether more may be added. Setters for quantity, stock, purchase count
 * and total price push data-binding change notifications so bound views re-read the derived flags;
 * the remaining setters notify nothing. Equality and hashing use only product id, variant and
 * additional services, so two lines with different quantities or prices count as the same item.
 */
package app.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;

import java.util.List;
import java.util.Objects;

public class ProductInBasketViewModel extends BaseObservable {
  @NonNull private String productName;
  @NonNull private String productImage;
  @NonNull private String formattedPrice;
  private double price;
  private int minOrderQuantity;
  private int maxOrderQuantity;
  /**
   * Starts true, so stock never blocks isAddable until setHasStock(false) is called.
   */
  private boolean hasStock = true;
  private int stockLimit;
  @NonNull private String productId;

  /**
   * Purchase cap checked by isLimitReached; a negative value switches that check off.
   */
  private int limit;
  private String totalPrice;
  private boolean locked;
  @NonNull private String unit;

  @Nullable private String selectedVariant;
  @NonNull private List<SelectableItem> selectedAdditionalServices;

  private int quantity;
  private int purchased;
  @Nullable private String availabilityMessage;

  /**
   * Limit, purchase count and availability message are not set here and keep their defaults;
   * minItemQuantity is stored as minOrderQuantity.
   */
  public ProductInBasketViewModel(
      @NonNull String productId,
      @NonNull String productName,
      @NonNull String productImage,
      @Nullable String selectedVariant,
      String totalPrice,
      @NonNull List<SelectableItem> selectedAdditionalServices,
      int maxOrderQuantity,
      int quantity,
      double price,
      int stockLimit,
      boolean locked,
      String unit,
      @NonNull String formattedPrice, int minItemQuantity) {
    this.productId = productId;
    this.productName = productName;
    this.productImage = productImage;
    this.selectedVariant = selectedVariant;
    this.totalPrice = totalPrice;
    this.selectedAdditionalServices = selectedAdditionalServices;
    this.maxOrderQuantity = maxOrderQuantity;
    this.quantity = quantity;
    this.price = price;
    this.stockLimit = stockLimit;
    this.locked = locked;
    this.unit = unit;
    this.formattedPrice = formattedPrice;
    this.minOrderQuantity = minItemQuantity;
  }

  @Bindable
  public boolean isLimitReached() {
    // For example limit 3 with purchased 3 gives true, limit 3 with purchased 2 gives false, and
    // limit -1 gives false for any count.
    return limit >= 0 && purchased >= limit;
  }

  @Bindable
  public boolean isAddable() {
    // All five conditions must hold; with quantity 4, maxOrderQuantity 5 and stockLimit 4 the last
    // test fails, so nothing more can be added.
    return !locked
        && !isLimitReached()
        && quantity < maxOrderQuantity
        && hasStock
        && quantity < stockLimit;
  }

  @Bindable
  public boolean isLocked() {
    return locked;
  }

  /**
   * Sends no change notification, so bound views pick up a new limit only after another property
   * notifies.
   */
  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setSelectedAdditionalServices(
      @NonNull List<SelectableItem> selectedAdditionalServices) {
    this.selectedAdditionalServices = selectedAdditionalServices;
  }

  public void setTotalPrice(String totalPrice) {
    this.totalPrice = totalPrice;
    notifyPropertyChanged(BR.totalPrice);
  }

  public void setPurchased(int purchased) {
    this.purchased = purchased;
    // Raw binding ids 18 and 118 are signalled here, so any views bound to those ids re-read after
    // a purchase count change.
    notifyPropertyChanged(18);
    notifyPropertyChanged(118);
  }

  @Bindable
  public int getLimit() {
    return limit;
  }

  @NonNull
  public String getUnit() {
    return unit;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ProductInBasketViewModel item = (ProductInBasketViewModel) o;
    // Quantity, price and limits are ignored; the three compared fields are the same ones hashed,
    // keeping equals and hashCode consistent.
    return !Objects.equals(productId, item.productId)
            || !Objects.equals(selectedVariant, item.selectedVariant)
            || !Objects.equals(selectedAdditionalServices, item.selectedAdditionalServices)
        ? false
        : true;
  }

  public double getPrice() {
    return price;
  }

  @NonNull
  public String getFormattedPrice() {
    return formattedPrice;
  }

  @Bindable
  public int getMaxOrderQuantity() {
    return maxOrderQuantity;
  }

  public int getMinOrderQuantity() {
    return minOrderQuantity;
  }

  @Bindable
  public int getQuantity() {
    return quantity;
  }

  @Override
  public int hashCode() {
    return Objects.hash(productId, selectedVariant, selectedAdditionalServices);
  }

  @Bindable
  public boolean isHasStock() {
    return hasStock;
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @NonNull
  public String getProductImage() {
    return productImage;
  }

  @NonNull
  public String getProductName() {
    return productName;
  }

  public void setHasStock(boolean hasStock) {
    this.hasStock = hasStock;
    notifyPropertyChanged(BR.hasStock);
    // Id 18 is signalled too, as in setQuantity and setPurchased, so views bound to it refresh
    // when stock changes.
    notifyPropertyChanged(18);
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
    notifyPropertyChanged(BR.quantity);
    notifyPropertyChanged(18);
  }

  @Override
  public @NonNull String toString() {
    // Debug text only; quantity is printed under the productAmount caption, and each field after
    // the first starts on a new line.
    return "ProductInBasketViewModel{"
        + "productName='"
        + productName
        + '\''
        + "\n"
        + ", productImage='"
        + productImage
        + '\''
        + "\n"
        + ", selectedVariant='"
        + selectedVariant
        + '\''
        + "\n"
        + ", selectedAdditionalServices="
        + selectedAdditionalServices
        + "\n"
        + ", productAmount="
        + quantity
        + "\n"
        + ", totalPrice="
        + totalPrice
        + "\n"
        + ", productId='"
        + productId
        + '\''
        + '}';
  }

  @NonNull
  public List<SelectableItem> getSelectedAdditionalServices() {
    return selectedAdditionalServices;
  }

  @Nullable
  public String getSelectedVariant() {
    return selectedVariant;
  }

  @Bindable
  public int getStockLimit() {
    return stockLimit;
  }

  @Bindable
  public String getTotalPrice() {
    return totalPrice;
  }

  @Bindable
  public int getPurchased() {
    return purchased;
  }

  @Nullable
  public String getAvailabilityMessage() {
    return availabilityMessage;
  }

  public void setAvailabilityMessage(@Nullable String availabilityMessage) {
    this.availabilityMessage = availabilityMessage;
  }
}
