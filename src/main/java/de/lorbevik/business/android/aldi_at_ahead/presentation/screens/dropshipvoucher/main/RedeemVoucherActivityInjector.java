/*
 * Dagger members injector that fills the package-private presenter field of RedeemVoucherActivity.
 * injectMembers takes a fresh provider get() on each call, and the static injectPresenter lets
 * generated code assign a presenter directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherActivityInjector implements MembersInjector<RedeemVoucherActivity> {
  private final Provider<RedeemVoucherPresenter> presenterProvider;

  public RedeemVoucherActivityInjector(Provider<RedeemVoucherPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RedeemVoucherActivity instance) {
    RedeemVoucherActivityInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RedeemVoucherActivity activity, RedeemVoucherPresenter presenter) {
    activity.presenter = presenter;
  }
}
