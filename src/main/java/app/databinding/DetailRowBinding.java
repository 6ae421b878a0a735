/*
 * Holds final references to the views of a detail row, plus productInfo. productInfo is the
 * ButtonBaseBinding of an included layout rather than a view, so its own views are reached through
 * that nested binding. A subclass supplies all of them once through the constructor.
 */
package app.databinding;

public abstract class DetailRowBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  @androidx.annotation.NonNull
  public final ButtonBaseBinding productInfo;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView card;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout row;

  @androidx.annotation.NonNull
  public final android.widget.TextView valueText;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  protected DetailRowBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView title, ButtonBaseBinding productInfo,
      androidx.cardview.widget.CardView card, android.widget.LinearLayout row,
      android.widget.TextView valueText, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.productInfo = productInfo;
    this.card = card;
    this.row = row;
    this.valueText = valueText;
    this.divider = divider;
  }
}
