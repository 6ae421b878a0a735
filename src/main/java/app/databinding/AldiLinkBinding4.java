/*
 * Holds a terms link, a privacy link and a merchant data text as final fields, plus two bindable
 * strings, mLinkTitle and mLinkUrl. The strings are protected, so only subclasses and this package
 * can set them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; LinkPairBinding2 binds them.
 */
public abstract class AldiLinkBinding4 extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink termsLink;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink privacyLink;

    @NonNull
    public final android.widget.TextView merchantData;

    @Bindable
    protected String mLinkTitle;

    @Bindable
    protected String mLinkUrl;

    protected AldiLinkBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink termsLink,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink privacyLink,
            android.widget.TextView merchantData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsLink = termsLink;
        this.privacyLink = privacyLink;
        this.merchantData = merchantData;
    }
}
