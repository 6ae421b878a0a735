/*
 * Abstract base binding with one text view and a bindable subcategory view model, which subclasses
 * supply through setMabeViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;

public abstract class TextBinding extends ViewDataBinding {

    @Bindable
    protected SubcategoryViewModel viewModel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
/**
 * Abstract, so each subclass decides how the model is stored and when the text view is rebound. A
 * null argument is allowed.
 */
public abstract void setMabeViewModel(@Nullable SubcategoryViewModel viewModel);
}
