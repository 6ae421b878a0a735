/*
 * Base binding for a row in a RelativeLayout with a title, a description and a link view. A
 * subclass passes rootLayout, titleText, linkButton and descriptionText to the constructor in that
 * order. titleText and descriptionText share one type, so swapping them still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class LinkRowBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AldiLink linkButton;
    @NonNull
    public final TextView descriptionText;

    protected LinkRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
        , AldiLink linkButton
        , TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.linkButton = linkButton;
        this.descriptionText = descriptionText;
    }
}
