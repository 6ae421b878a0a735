package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import dagger.MembersInjector;

public final class DescriptionFragmentMembersInjector implements MembersInjector<ProductDescriptionFragment> {
  /**
   * The presenter field is written directly, so it must not become private.
   */
  public static void injectPresenter(ProductDescriptionFragment instance, ProductDescriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
