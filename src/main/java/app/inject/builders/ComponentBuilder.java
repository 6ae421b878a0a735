package app.inject.builders;

import components.ParentComponent;

/**
 * Builder for a parent component.
 *
 * @see ParentComponent
 */
public interface ComponentBuilder {

    /**
     * The parent component takes no bound instances, so build() is the only step.
     */
    ParentComponent build();
}
