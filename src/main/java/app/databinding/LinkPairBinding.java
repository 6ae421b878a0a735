/*
 * Abstract binding base exposing two link views and a label TextView, plus bindable firstText and
 * secondText strings; no setters for the strings are declared here, so subclasses decide how they
 * are set and bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class LinkPairBinding extends ViewDataBinding {

    @NonNull
    public final AldiLink firstLink;

    @NonNull
    public final AldiLink secondLink;

    @NonNull
    public final TextView label;

    @Bindable
    protected String firstText;

    @Bindable
    protected String secondText;

    protected LinkPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AldiLink firstLink, AldiLink secondLink, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.label = label;
    }

}
