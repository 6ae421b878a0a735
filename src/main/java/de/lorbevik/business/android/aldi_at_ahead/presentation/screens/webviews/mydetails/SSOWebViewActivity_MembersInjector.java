/*
 * Sets the activity's presenter field to the instance from MyDetailsPresenter_Factory.get, which
 * is built with a null view and a null interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import dagger.MembersInjector;

public final class SSOWebViewActivity_MembersInjector implements MembersInjector<SSOWebViewActivity> {
  @Override
  public void injectMembers(SSOWebViewActivity instance) {
    injectPresenter(instance, new MyDetailsPresenter_Factory().get());
  }

  public static void injectPresenter(
      SSOWebViewActivity ssoWebViewActivity, MyDetailsPresenter presenter) {
    ssoWebViewActivity.presenter = presenter;
  }
}
