/*
 * Supplies MyDetailsPresenter instances. get builds one through newInstance with a null view and a
 * null interactor, while newInstance passes through whichever view and interactor it receives.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;

import javax.inject.Provider;

public final class MyDetailsPresenter_Factory implements Provider {
  @Override
  public MyDetailsPresenter get() {
    return newInstance(null, null);
  }

  public static MyDetailsPresenter newInstance(
      MyDetailsView myDetailsView, AccountInteractor accountInteractor) {
    return new MyDetailsPresenter(myDetailsView, accountInteractor);
  }
}
