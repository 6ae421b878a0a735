/*
 * Base for one option row: a text view for the language name, a radio button, and the bindable
 * option view model that a subclass applies through setOption.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.MultiLanguageListViewModel;

/**
 * Pairs a text languageName with a radio button for one MultiLanguageListViewModel option.
 */
public abstract class OptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected MultiLanguageListViewModel option;

  protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageName, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageName = languageName;
    this.radioButton = radioButton;
  }

  /**
   * Declared abstract, so the subclass decides how the option is shown in languageName and
   * radioButton; a null option is allowed.
   */
  public abstract void setOption(@Nullable MultiLanguageListViewModel option);
}
