/*
 * Dagger factory that builds a new RedeemVoucherPresenter from five providers on every get,
 * passing their values to the constructor by position. The provider fields named scheduler and
 * errorHandler actually supply the WishlistItemMapper used as the voucher mapper and the
 * ProductItemMapper used for pin validation. Argument order, not field names, decides what each
 * value becomes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor;

import javax.inject.Provider;

import app.mapping.ProductItemMapper;
import app.mapping.WishlistItemMapper;

public final class RedeemVoucherPresenterFactory implements Provider {
  private final Provider<RedeemVoucherView> viewProvider;
  private final Provider<LockDateInteractor> interactorProvider;
  private final Provider<DropshipVoucherView> dropshipVoucherViewProvider;
  private final Provider<WishlistItemMapper> schedulerProvider;
  private final Provider<ProductItemMapper> errorHandlerProvider;

  public RedeemVoucherPresenterFactory(Provider<RedeemVoucherView> viewProvider,
      Provider<LockDateInteractor> interactorProvider,
      Provider<DropshipVoucherView> dropshipVoucherViewProvider,
      Provider<WishlistItemMapper> schedulerProvider,
      Provider<ProductItemMapper> errorHandlerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.dropshipVoucherViewProvider = dropshipVoucherViewProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RedeemVoucherPresenter get() {
    return newInstance(viewProvider.get() , interactorProvider.get() , dropshipVoucherViewProvider.get() , schedulerProvider.get(),errorHandlerProvider.get());
  }

  /**
   * Static path for code that already holds the dependencies. Nothing is cached, so each call
   * constructs a fresh presenter.
   */
  public static RedeemVoucherPresenter newInstance(RedeemVoucherView view, LockDateInteractor interactor,
      DropshipVoucherView dropshipVoucherView, WishlistItemMapper scheduler, ProductItemMapper errorHandler) {
    return new RedeemVoucherPresenter(view, interactor, dropshipVoucherView, scheduler, errorHandler);
  }
}
