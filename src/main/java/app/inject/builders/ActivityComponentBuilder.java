package app.inject.builders;

import components.ActivityComponent;

import android.app.Activity;

import dagger.BindsInstance;

/**
 * Builder for an activity component.
 *
 * @see ActivityComponent
 */
public interface ActivityComponentBuilder {

    /**
     * Creates the ActivityComponent from the activity bound through bindActivity.
     */
    ActivityComponent build();

    /**
     * Binds a given activity to the ActivityComponent
     *
     * @param activity the activity to bind
     * @return the activity component builder
     */
    ActivityComponentBuilder bindActivity(@BindsInstance Activity activity);
}
