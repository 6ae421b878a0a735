/*
 * Holds the views of a card layout with an image, several text views, a spacer and start and end
 * guidelines as public final references, so callers reach them without view lookups.
 */
package app.databinding;

public abstract class CardDetailBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cardView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitleText;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @androidx.annotation.NonNull
  public final android.widget.ImageView image;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceText;

  @androidx.annotation.NonNull
  public final android.widget.TextView oldPriceText;

  @androidx.annotation.NonNull
  public final android.widget.Space spacer;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  /**
   * A concrete subclass passes in the views it mapped from the inflated tree, together with its
   * binding component and the number of observed local fields. The ViewDataBinding constructor
   * runs first, and then each reference is assigned exactly once and never changes afterwards.
   */
  protected CardDetailBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardView,
      android.widget.TextView titleText, android.widget.TextView subtitleText,
      androidx.constraintlayout.widget.Guideline startGuideline,
      android.widget.ImageView image, android.widget.TextView priceText,
      android.widget.TextView oldPriceText, android.widget.Space spacer,
      androidx.constraintlayout.widget.Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.image = image;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.spacer = spacer;
    this.endGuideline = endGuideline;
  }
}
