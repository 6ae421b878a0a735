package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.inject.builders.ViewBoundComponentBuilder;
import generated.GeneratedComponent;

/**
 * Declares no modules or injector interfaces; it only adds the bound View.
 */
@Subcomponent
public abstract class ViewFragmentComponent
    implements
        GeneratedComponent {

  /** This is the Builder counterpart to the {@link ViewFragmentComponent}. */
  @Subcomponent.Builder
  interface Builder extends ViewBoundComponentBuilder {
    /**
     * Binds the View instance so it is injectable inside this component.
     */
    @Override
    ViewBoundComponentBuilder bindBoundView(@BindsInstance View view);
  }
}
