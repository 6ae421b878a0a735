/*
 * Renders one permission switch and forwards its changes to TogglePresenter, with subclasses
 * supplying the key, title and subtitle. onReadyToDisplay shows loading and starts the presenter
 * with getToggleKey, after which the presenter calls back through ToggleView to set the switch,
 * attach listeners or show errors. The switch gets one of two listeners: setupListeners attaches
 * the lambda for onToggleChanged, and setToggleState replaces it with this fragment's
 * onCheckedChanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import app.databinding.SwitchRowBinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.IconButtonViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import filestore.DebugDataSource;

import javax.inject.Inject;

public abstract class ToggleFragment extends HiltToggleFragmentBase<SwitchRowBinding>
        implements ToggleView, CompoundButton.OnCheckedChangeListener {

    public abstract String getToggleKey();

    public abstract String getSubtitle();

    public abstract String getTitle();

	@Inject TogglePresenter presenter;
	@Inject DebugDataSource tracker;

	/**
	 * Set by setBinding and read by the methods that touch the row, so those must not run before
	 * it is set.
	 */
	private SwitchRowBinding binding;
    protected boolean initiallyEnabled;
    /**
     * Subclasses fill this from their arguments in onCreate; setupScreenTransitions applies it to
     * the switch.
     */
    protected boolean initiallyChecked = false;
	protected boolean analyticsReporting = false;
	protected boolean crashlyticsLogging = false;

    @Override
    protected int getLayoutResId() {
        return 2131558563;
    }

    @Override
    protected BasePresenter<?, ?> getBasePresenter() {
        return presenter;
    }

    @Override
    public void setupListeners() {
        binding.toggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onToggleChanged(compoundButton, isChecked));
    }

    private void onToggleChanged(CompoundButton compoundButton, boolean isChecked) {
        // When analyticsReporting is set, a change only switches Crashlytics collection (if
        // crashlyticsLogging is also set) and is not saved; otherwise it is saved through the
        // presenter.
        if (analyticsReporting) {
            if (crashlyticsLogging) {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isChecked);
            }
        } else {
            presenter.saveToggle(isChecked);
        }
    }

    @Override
    protected void onReadyToDisplay() {
        showState(BasePresenter.ScreenState.LOADING);
		// setInitiallyEnabled must come before initialize and any save, since saveToggle reads the
		// value when building the analytics consent.
		presenter.setInitiallyEnabled(initiallyEnabled);
		presenter.initialize(getToggleKey());

    }

    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();

        setToolbarViewModel(IconButtonViewModel.builder()
                .setButtonText(getTitle())
                .setLeftIcon(2131231233, getString(2131951654))
                .build());
        binding.subtitleText.setText(getSubtitle());
        onOfflineStateChanged(isOffline);
        binding.toggle.setChecked(initiallyChecked);
        binding.toggle.setContentDescription(getSubtitle());

    }

    @Override
    public void setToggleState(boolean isChecked) {
        // runOnUiThread runs the change at once when already on the main thread, before the next
        // line swaps in onCheckedChanged; from another thread it is posted and runs after the
        // swap.
        requireActivity().runOnUiThread(() ->
                setToggleChecked(isChecked));
        binding.toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches save the change; the flags only add the Crashlytics collection switch.
        if (analyticsReporting) {
            if (crashlyticsLogging) {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isChecked);
            }
            presenter.saveToggle(isChecked);
        } else {
            presenter.saveToggle(isChecked);
        }
	}

    @Override
    protected void setBinding(@NonNull SwitchRowBinding binding) {
        this.binding = binding;
    }


    @Override
   public void showError(@NonNull String message) {
       // getContext here is the wrapped context from the base class; when no snackbar is wanted
       // the message is shown as HTML in the title text, which is made visible first.
       if (ViewUtils.shouldShowErrorAsSnackbar(getContext())) {
		   ViewUtils.showErrorSnackbar(binding.rowLayout, requireContext(), message);
	   } else {
		   binding.titleText.setVisibility(View.VISIBLE);
           PriceHtmlUtils.setHtmlText(binding.titleText, message);
	   }
   }

    private void setToggleChecked(boolean isChecked) {
        binding.toggle.setChecked(isChecked);
    }


}
