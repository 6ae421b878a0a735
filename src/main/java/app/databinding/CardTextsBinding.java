/*
 * Exposes a card layout's card view, its inner constraint layout and three text labels as final
 * fields; a subclass locates the views and hands them to the constructor, which stores them
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  protected CardTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.contentLayout = contentLayout;
  }
}
