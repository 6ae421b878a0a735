/*
 * Custom toolbar that inflates its content under the components theme and exposes the data binding
 * through a few narrow methods. Four setters attach click listeners: the right-icon setter goes to
 * centerIcon and the second-right setter goes to rightIcon. setViewModel binds an
 * IconButtonViewModel, reset forces an immediate rebind, and sendFocusEventDelayed moves
 * accessibility focus to the left icon.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar;

import app.databinding.ImageTriadBinding;

import app.ui.IconButtonViewModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class AldiToolbar extends ConstraintLayout {

    private ImageTriadBinding binding;

    public AldiToolbar(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public AldiToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate the layout with a themed context
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.ComponentsTheme);
        // Cloning the inflater with the themed context makes ComponentsTheme apply to the inflated
        // views. Because attachToRoot is true, those views become direct children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.toolbar_aldi, this, true);
    }

    private void sendFocusEvent() {
        binding.leftIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void sendFocusEventDelayed() {
        // The focus event is posted on the left icon's queue, so it is sent about 100 ms later on
        // the UI thread rather than during the current pass.
        binding.leftIcon.postDelayed(this::sendFocusEvent, 100);
    }

    public void setOnClickListenerButton(@NonNull OnClickListener onClickListener) {
        binding.actionButton.setOnClickListener(onClickListener);
    }

    public void setOnClickListenerLeftIcon(@NonNull OnClickListener onClickListener) {
        binding.leftIcon.setOnClickListener(onClickListener);
    }

    public void setOnClickListenerRightIcon(@NonNull OnClickListener onClickListener) {
        binding.centerIcon.setOnClickListener(onClickListener);
    }

    public void setOnClickListenerSecondRightIcon(@NonNull OnClickListener onClickListener) {
        binding.rightIcon.setOnClickListener(onClickListener);
    }

    public void setViewModel(IconButtonViewModel iconButtonViewModel) {
        binding.setItem(iconButtonViewModel);
    }

    /**
     * Draws the current view model again, at once: the screen's title, icons and button as last set.
     */
    public void reset() {
        binding.invalidateAll();
        // Runs after invalidateAll so that every binding is already marked dirty. Executing alone
        // would apply only changes that were already pending.
        binding.executePendingBindings();
    }

}
