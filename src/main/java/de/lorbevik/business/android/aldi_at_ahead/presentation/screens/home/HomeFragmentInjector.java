/*
 * Declares the injection method the generated component implements for HomeFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

public interface HomeFragmentInjector {

  void inject(HomeFragment HomeFragment);
}
