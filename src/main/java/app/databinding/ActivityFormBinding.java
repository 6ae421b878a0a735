/*
 * Holds the views of a sign-in form layout and two nullable bindable strings, firstName and
 * lastName, whose setters a subclass supplies. The constructor takes every view already found,
 * passes the binding component, root and local field count on to ViewDataBinding, and stores each
 * view in a public final field, so callers reach the views without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ActivityFormBinding extends ViewDataBinding {
  @NonNull
  public final EditTextLayout inputLayout;

  @NonNull
  public final AldiLink forgotPasswordTextview;

  @NonNull
  public final ErrorMessageView loginErrorView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AldiToolbar toolbar;

  /**
   * Held as an ItemBinding2 rather than a view, so the included layout's own views are reached
   * through this field's fields.
   */
  @NonNull
  public final ItemBinding2 contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final EditTextLayout passwordLayout;

  @NonNull
  public final PrimaryButton signInButton;

  @Nullable
  @Bindable
  protected String firstName;

  @Nullable
  @Bindable
  protected String lastName;

  /**
   * inputLayout and passwordLayout are both EditTextLayout, so a subclass that passes them in the
   * wrong order still compiles and fills the wrong fields; the parameter order here is the
   * contract.
   */
  protected ActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextLayout inputLayout, AldiLink forgotPasswordTextview, ErrorMessageView loginErrorView,
      ConstraintLayout rootLayout, AldiToolbar toolbar, ItemBinding2 contentFrame, View divider,
      AldiLoader loader, EditTextLayout passwordLayout, PrimaryButton signInButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.forgotPasswordTextview = forgotPasswordTextview;
    this.loginErrorView = loginErrorView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.loader = loader;
    this.passwordLayout = passwordLayout;
    this.signInButton = signInButton;
  }

  /**
   * Abstract and accepts null; how the value is stored and when views are rebound is left to the
   * subclass.
   */
  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setLastName(@Nullable String lastName);
}
