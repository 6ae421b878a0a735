/*
 * Password step of account deactivation. It forwards text changes, the forgot-password link and
 * the submit button to PasswordConfirmationPresenter, and renders what the presenter sends back.
 * The presenter toggles the submit button, shows or clears the incorrect-password error, shows the
 * closing dialog whose action leads home, and calls the two tracking methods. The binding stored
 * by setBinding must be set before setupScreenTransitions and setupClickListeners run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.databinding.TextInputBinding;
import app.analytics2.SubscriptionTracker;
import app.ui.IconButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;

public class PasswordConfirmationFragment extends HiltPasswordConfirmationFragment<TextInputBinding> implements PasswordConfirmationView {
    @Inject
    PasswordConfirmationPresenter presenter;
    private TextInputBinding binding;

    public static PasswordConfirmationFragment newInstance() {
        return new PasswordConfirmationFragment();
    }

    @Override
    protected int getLayoutResId() {
        return 2131558537;
    }

    @Override
    protected BasePresenter<?, ?> getBasePresenter() {
        return presenter;
    }

    @Override
    protected void setBinding(@NonNull TextInputBinding viewDataBinding) {
        binding = viewDataBinding;
    }

    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        // Sets the binding's own text variable, whereas the following lines set text on child
        // views.
        binding.setText(getString(2131952430));
        binding.link.setText(getString(2131952431));
        binding.editTextLayout.setHint(getString(2131952433));
        binding.editTextLayout.setTitle(getString(2131952432));
        setToolbarViewModel(IconButtonViewModel
                .builder()
                .setButtonText(getString(2131952435))
                .setLeftIcon(2131231259, getString(2131951670))
                .build());
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.link.setOnClickListener(this::onForgotPasswordClicked);
        binding.primaryButton.setOnClickListener(this::onSubmitClicked);
        // Focus changes are ignored. Clearing the field reports an empty string, so the presenter
        // disables submit and drops a shown error, just as when the text is deleted by hand.
        binding.editTextLayout.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean isFocused) {
                /* do nothing */
            }

            @Override
            public void onTextChanged(String text) {
                presenter.onPasswordChanged(text);
            }

            @Override
            public void onClear() {
                presenter.onPasswordChanged("");
            }
        });

    }

    @Override
    public void showDeactivateConfirmation() {
        // Three string resources fill the dialog. Its action goes through the presenter, which
        // calls navigateHome back on this view.
        AldiDialogFactory.INSTANCE.showDefaultDialog(requireActivity(),
                getString(2131952490),
                getString(2131952489),
                getString(2131952488),
                this::onHomeClicked);
    }

    @Override
    public void openResetPassword() {
        // Opens the reset flow as a separate activity started from this fragment.
        startActivity(ResetPasswordActivity.createIntent(requireContext()));
    }

    @Override
    public void trackAccountDeletion() {
        // Only calls the tracker. The presenter calls this last in its success sequence, after
        // trackUnsubscription.
        SubscriptionTracker.trackAccountDeletion();
    }

    @Override
    public void trackUnsubscription() {
        SubscriptionTracker.trackUnsubscriptionSuccess();
    }

    @Override
    public void clearPasswordError() {
        // Reached only after an incorrect-password error, on the first text change that follows
        // it.
        binding.editTextLayout.clearErrorState();
    }

    @Override
    public void navigateHome() {
        // The home deeplink is opened first, and the back stack is cleared only if the parent
        // fragment is a LandingFragment.
        handleDeeplink(AppScreen.HOME.link, null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the soft keyboard for whatever view holds focus in the activity as the fragment
        // detaches.
        KeyboardUtils.INSTANCE.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Called only when the presenter's buttonEnabled flag flips, not on every keystroke.
        binding.primaryButton.setEnabled(enabled);
    }

    @Override
    public void showIncorrectPassword() {
        // The error stays visible until clearPasswordError runs on the next text change.
        binding.editTextLayout.showError(getString(2131952434));
    }

    private void onHomeClicked(View view) {
        presenter.onHomeClicked();
    }

    private void onForgotPasswordClicked(View view) {
        presenter.onForgotPassword();
    }

    private void onSubmitClicked(View view) {
        presenter.submitPassword();
    }
}
