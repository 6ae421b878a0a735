/*
 * Screen that starts account deactivation and renders the presenter's decisions. A tap on the
 * title text asks the presenter to check eligibility, and the presenter answers either by showing
 * a confirmation dialog or by opening the password confirmation screen. Confirming the dialog asks
 * the presenter to deactivate, and the action on the success dialog leads home.
 * setupScreenTransitions and setupClickListeners both use the binding that setBinding stores, so
 * setBinding must run before either of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.view.View;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.databinding.InfoTextBinding;
import app.ui.IconButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

public class DeactivateAccountFragment extends HiltDeactivateFragment<InfoTextBinding> implements DeactivateView {
    @Inject
    DeactivatePresenter presenter;
    private InfoTextBinding binding;

    public static DeactivateAccountFragment newInstance() {
        return new DeactivateAccountFragment();
    }

    @Override
    protected int getLayoutResId() {
        return 2131558536;
    }

    @Override
    protected BasePresenter<?, ?> getBasePresenter() {
        return presenter;
    }

    @Override
    public void openPasswordConfirmation() {
        // Passes the new password-step fragment to navigateToBaseFragment under a fixed tag.
        navigateToBaseFragment(PasswordConfirmationFragment.newInstance(), "DeactivatePasswordConfirmationFragment");
    }

    @Override
    public void showConfirmDialog() {
        // Presenter callbacks can arrive after the fragment has left its activity. In that case
        // the null check keeps requireActivity from throwing, and the dialog is simply not shown.
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createTitledLinkDialog(requireActivity(), this::onConfirmDeactivation).show();
        }
    }

    @Override
    public void showSuccessDialog() {
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createLinkConfirmDialog(requireActivity(), this::navigateHome).show();
        }
    }

    @Override
    public void navigateHome() {
        // The home deeplink is opened first. The back stack is then cleared only when the parent
        // fragment is a LandingFragment; under any other parent it is left as it is.
        handleDeeplink(AppScreen.HOME.link, null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }

    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        // Fills the five text fields of the shared InfoTextBinding layout with this screen's
        // strings.
        binding.priceText.setText(getString(2131952033));
        binding.subtitleText.setText(getString(2131952032));
        binding.badgeText.setText(getString(2131952035));
        binding.oldPriceText.setText(getString(2131952034));
        binding.titleText.setText(getString(2131952037));
        setToolbarViewModel(IconButtonViewModel
                .builder()
                .setButtonText(getString(2131952036))
                .setLeftIcon(2131231233, getString(2131951654))
                .build());
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // The title text acts as the deactivate action, and the view argument is ignored.
        binding.titleText.setOnClickListener((view) -> onDeactivateClicked(view));
    }

    @Override
    protected void setBinding(@NonNull InfoTextBinding viewDataBinding) {
        binding = viewDataBinding;
    }

    private void onDeactivateClicked(View view) {
        presenter.checkEligibility();
    }

    private void onConfirmDeactivation() {
        presenter.deactivateAccount();
    }
}
