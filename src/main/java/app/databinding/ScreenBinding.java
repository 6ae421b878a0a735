/*
 * Declares the views, included bindings and bindable variables of a screen with a toolbar,
 * loaders, a ViewFlipper, a view stub and four included layouts. The protected constructor stores
 * every argument in a final field, with some parameters renamed on the way. A concrete subclass
 * implements the four abstract setters that carry three DialogBuilder items and an
 * OfflineOnlineBarBinding into the screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * ScreenBinding
 */
public abstract class ScreenBinding extends ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.ItemBinding2 baseOfflineOnlineBanner;
    @NonNull
    public final app.databinding.EmptyStateBinding footer;
    /**
     * baseOfflineOnlineBanner, footer, body and sidebar hold the bindings of included layouts, not views. Their
     * views and variables are reached through those bindings.
     */
    @NonNull
    public final app.databinding.PrimaryButtonBinding4 body;
    @NonNull
    public final app.databinding.PrimaryButtonBinding3 sidebar;
    /**
     * Filled from the constructor parameter named loader. progressLoader has the same type, so
     * argument order alone decides which loader lands where.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader progressLoader;
    @NonNull
    public final android.widget.LinearLayout linearContent;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;
    /**
     * flipper is a ViewFlipper, which shows one child at a time. Which child is shown is not set
     * in this class.
     */
    @NonNull
    public final android.widget.ViewFlipper flipper;
    /**
     * The ViewStubProxy wraps a ViewStub whose layout is inflated later. The binding of that
     * layout is reached through the proxy only after inflation.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy stubHolder;
    // variables
    @Bindable
    protected app.ui.DialogBuilder primaryItem;

    @Bindable
    protected app.ui.DialogBuilder secondaryItem;

    @Bindable
    protected app.ui.DialogBuilder tertiaryItem;

    /**
     * Starts as null. setState is the abstract setter that takes a value of this type.
     */
    @Bindable
    protected offlinebar.OfflineOnlineBarBinding itemState;

    /**
     * The parameter header is stored in baseOfflineOnlineBanner, and loader is stored in
     * overlayLogo. Subclasses must follow the parameter order, not the field names.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.ItemBinding2 header
        , app.databinding.EmptyStateBinding footer
        , app.databinding.PrimaryButtonBinding4 body
        , app.databinding.PrimaryButtonBinding3 sidebar
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessage
        , android.view.View divider
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader progressLoader
        , android.widget.LinearLayout linearContent
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar
        , android.widget.ViewFlipper flipper
        , androidx.databinding.ViewStubProxy stubHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseOfflineOnlineBanner = header;
        this.footer = footer;
        this.body = body;
        this.sidebar = sidebar;
        this.overlayLogo = loader;
        this.rootLayout = rootLayout;
        this.infoMessage = infoMessage;
        this.divider = divider;
        this.progressLoader = progressLoader;
        this.linearContent = linearContent;
        this.toolbar = toolbar;
        this.flipper = flipper;
        this.stubHolder = stubHolder;
    }
    /**
     * All four setters accept null. How each value reaches the included bindings is left to the
     * subclass.
     */
    public abstract void setPrimaryItem(@Nullable app.ui.DialogBuilder primaryItem);
    public abstract void setSecondaryItem(@Nullable app.ui.DialogBuilder secondaryItem);
    public abstract void setTertiaryItem(@Nullable app.ui.DialogBuilder tertiaryItem);
    public abstract void setState(@Nullable offlinebar.OfflineOnlineBarBinding State);
}
