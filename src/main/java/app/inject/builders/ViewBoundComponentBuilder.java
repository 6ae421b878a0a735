/*
 * Declares one step that binds a View instance and returns the builder.
 */
package app.inject.builders;

import android.view.View;

import dagger.BindsInstance;

public interface ViewBoundComponentBuilder {
    ViewBoundComponentBuilder bindBoundView(@BindsInstance View view);
}
