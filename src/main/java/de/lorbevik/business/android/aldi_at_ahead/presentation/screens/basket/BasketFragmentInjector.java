/*
 * Contract the fragment component fulfils to inject a BasketFragment's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

public interface BasketFragmentInjector {
  void inject(BasketFragment fragment);
}
