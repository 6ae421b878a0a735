/*
 * Sets the analytics tracker and presenter fields of a MoreFragment from two providers.
 * injectMembers takes one value from each provider per call and hands each value to a static
 * setter. The setters write the fields directly and can also be called without an injector
 * instance.
 */
package app.hilt;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<MoreFragment> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<MorePresenter> morePresenterProvider;

    public FragmentMembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<MorePresenter> morePresenterProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.morePresenterProvider = morePresenterProvider;
    }

    /**
     * The tracker is set before the presenter, and each provider is asked once per call, so a
     * provider that creates new objects gives each fragment its own instance.
     */
    @Override
    public void injectMembers(MoreFragment instance) {
        injectFirstDependency(instance, analyticsTrackerProvider.get());
        injectSecondDependency(instance, morePresenterProvider.get());
    }

    public static void injectFirstDependency(MoreFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void injectSecondDependency(MoreFragment instance, MorePresenter morePresenter) {
        instance.presenter = morePresenter;
    }
}
