/*
 * Declares the views and bindable values of a screen with several login and link buttons, a
 * header, a loader and an included offline/online bar binding. Subclasses such as
 * ProductDetailBindingImpl2 receive the already-found views through the constructor. They take the
 * seven bindable values through the abstract setters and push them into the views during a rebind.
 * The view fields are final and assigned once, so the set of views cannot change after
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import account.AccountFlags;
import databinding.OfflineOnlineBarBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton;

public abstract class ProductDetailBinding5 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppleButton appleLoginButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AldiLink termsLink;
    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final FacebookButton facebookButton;
    @NonNull
    public final GoogleSignInButton googleButton;
    /**
     * This is the included layout's own binding, not a view; ProductDetailBindingImpl2 forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    @NonNull
    public final OfflineOnlineBarBinding offlineOnlineBar;
    @NonNull
    public final View divider;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final PrimaryButton continueButton;
    @NonNull
    public final AldiLink helpLink;
    @NonNull
    public final SecondaryButton secondaryButton;

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final AppCompatTextView footerLabel;
    @Bindable
    protected String linkLabel;
    @Bindable
    protected String buttonLabel;

    /**
     * Supplies the visibility flags for the buttons, links, close icon and header; in
     * ProductDetailBindingImpl2 a null view model gives each of those views false.
     */
    @Bindable
    protected AccountFlags viewModel;
    @Bindable
    protected String footerText;
    @Bindable
    protected String primaryText;

    @Bindable
    protected String titleText;
    @Bindable
    protected String descriptionText;

    /**
     * Arguments after _localFieldCount must follow exactly this order; the subclass passes cast
     * slots from its bindings array, and a swapped pair of same-typed arguments would silently
     * store a view under the wrong field.
     */
    protected ProductDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage,
                                    AppleButton appleLoginButton, AppCompatImageView closeIcon, AldiLink termsLink,
                                    PrimaryButton primaryButton, FacebookButton facebookButton,
                                    GoogleSignInButton googleButton, OfflineOnlineBarBinding offlineOnlineBar, View divider,
                                    AldiLoader loader, PrimaryButton continueButton, AldiLink helpLink,
                                    SecondaryButton secondaryButton,
                                    AppCompatTextView headerText, AppCompatTextView footerLabel
                                   ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.appleLoginButton = appleLoginButton;
        this.closeIcon = closeIcon;
        this.termsLink = termsLink;
        this.primaryButton = primaryButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.offlineOnlineBar = offlineOnlineBar;
        this.divider = divider;
        this.loader = loader;
        this.continueButton = continueButton;
        this.helpLink = helpLink;
        this.secondaryButton = secondaryButton;
        this.headerText = headerText;
        this.footerLabel = footerLabel;
    }

    /**
     * Implemented in ProductDetailBindingImpl2 to store the value, mark a dirty bit, notify the
     * property id and request a rebind; null is accepted.
     */
    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setDescriptionText(@Nullable String descriptionText);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setButtonLabel(@Nullable String buttonLabel);

    public abstract void setLinkLabel(@Nullable String linkLabel);

    public abstract void setFooterText(@Nullable String footerText);

    public abstract void setViewModel(@Nullable AccountFlags viewModel);
}
