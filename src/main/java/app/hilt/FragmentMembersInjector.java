package app.hilt;

import app.analytics2.AnalyticsTracker;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<MoreFragment> {
    /**
     * Writes the field directly; the argument is stored exactly as given.
     */
    public static void injectFirstDependency(MoreFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void injectSecondDependency(MoreFragment instance, MorePresenter morePresenter) {
        instance.presenter = morePresenter;
    }
}
