/*
 * Contract the fragment component fulfils to inject a DropshipVoucherConfirmationFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

public interface DropshipVoucherConfirmationFragmentInjector {
  void inject(DropshipVoucherConfirmationFragment fragment);
}
