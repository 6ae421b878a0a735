/*
 * Keeps final references to an EditTextLayout component and a separate AppCompatTextView,
 * socialErrorMessage. A concrete subclass passes both in once through the constructor, after
 * ViewDataBinding is initialised.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public abstract class EditTextLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final EditTextLayout editLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView socialErrorMessage;

  protected EditTextLayoutBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, EditTextLayout editLayout,
      androidx.appcompat.widget.AppCompatTextView socialErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.socialErrorMessage = socialErrorMessage;
  }
}
