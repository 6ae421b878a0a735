package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText;

/**
 * Input row with a btnDone, an characterCounter and a text field. suggestionHolder and priceLabel are held as
 * ViewDataHolder and PriceLabelBinding rather than as views, and nothing is bound here.
 */
public abstract class InputFormBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final ImageView characterCounter;

  @NonNull
  public final ViewDataHolder suggestionHolder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PriceLabelBinding priceLabel;

  @NonNull
  public final ListTextInputEditText textInput;

  /**
   * Arguments are matched by position, so their order must follow the field list.
   */
  protected InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDone, ImageView characterCounter, ViewDataHolder suggestionHolder,
      ConstraintLayout rootLayout, PriceLabelBinding priceLabel, ListTextInputEditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.characterCounter = characterCounter;
    this.suggestionHolder = suggestionHolder;
    this.rootLayout = rootLayout;
    this.priceLabel = priceLabel;
    this.textInput = textInput;
  }
}
