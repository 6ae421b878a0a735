/*
 * Abstract base binding that exposes one carousel view. A subclass constructor supplies the view,
 * and it is kept in a final field once the base binding state is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel;

public abstract class CarouselBinding2 extends ViewDataBinding {
    @NonNull
    public final PreiskickCarousel carousel;

    protected CarouselBinding2(Object _bindingComponent, View _root, int _localFieldCount, PreiskickCarousel carousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
    }
}
