/*
 * Sets the presenter field of a checkout activity from a provider. The field is package-private,
 * so this class in the same package can assign it directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutWebViewActivityMembersInjector implements MembersInjector<CheckoutWebViewActivity> {
    private final Provider<CheckoutPresenter> presenterProvider;

    public CheckoutWebViewActivityMembersInjector(Provider<CheckoutPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CheckoutWebViewActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so callers that already hold a presenter can assign it without a provider.
     */
    public static void injectPresenter(CheckoutWebViewActivity instance, CheckoutPresenter presenter) {
        instance.presenter = presenter;
    }
}
