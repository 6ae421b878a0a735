/*
 * Entry point the fragment component implements to populate a ShopFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

public interface ShopFragmentInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
