/*
 * Abstract base for a screen layout with a toolbar, a loader, an overlay, a primary button and an
 * online/offline bar, plus a bindable title. The constructor takes six views but fills ten fields,
 * so several fields are second names for one view. The title can be read through getTitle. Writing
 * it is left to the subclass through the abstract setTitle.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ToolbarLoaderBinding binds them.
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
    // the step's button (the bound view, binding_1): ToolbarLoaderBinding puts the title on it
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton actionButton;

    // the overlay that takes the touches while a call runs (RegistrationActivity fades it in and out with the loader)
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final ViewOfflineOnlineBarBinding headerView;

    @NonNull
    public final android.view.View overlay;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader progressBar;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar noJøhøText;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton generalButton;

    @NonNull
    public final ViewOfflineOnlineBarBinding offlineOnlineBanner;

    @NonNull
    public final android.widget.FrameLayout overlayLogo;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    @Bindable
    protected String title;

    protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout actionFrame,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton nextButton,
            ViewOfflineOnlineBarBinding headerView,
            android.view.View overlay,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader progressBar,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar noJøhøText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Aliases: actionButton and generalButton both hold nextButton, and divider and overlay
        // hold one view. headerView and offlineOnlineBanner hold one bar binding, and toolbar and
        // noJøhøText hold one toolbar. overlayLogo is the actionFrame argument.
        this.actionButton = nextButton;
        this.divider = overlay;
        this.headerView = headerView;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.noJøhøText = noJøhøText;
        this.generalButton = nextButton;
        this.offlineOnlineBanner = headerView;
        this.overlayLogo = actionFrame;
        this.toolbar = noJøhøText;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);
}
