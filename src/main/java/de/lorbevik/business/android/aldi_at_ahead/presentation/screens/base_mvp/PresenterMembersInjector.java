/*
 * Fulfils dagger's MembersInjector for BaseMvpActivity with an empty injectMembers. The activity's
 * debugDataSource field is set here by the static injectNavigator, which assigns the given
 * DebugDataSource directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp;

import filestore.DebugDataSource;

import dagger.MembersInjector;

public final class PresenterMembersInjector<P extends BasePresenter<?,?>>
        implements MembersInjector<BaseMvpActivity<P>> {

    @Override
    public void injectMembers(BaseMvpActivity<P> instance) {
        // Members are set through the static injectNavigator helper.
    }

    public static <P extends BasePresenter<?,?>> void injectNavigator(
            BaseMvpActivity<P> instance, DebugDataSource navigator) {
        instance.debugDataSource = navigator;
    }
}
