/*
 * Exposes one carousel view from an inflated layout as a final field; there are no bindable
 * variables, so subclasses only supply the view and the base binding state.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselBinding extends ViewDataBinding {

  // views
	@NonNull
	 public	final 	 de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel;
	protected CarouselBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel carousel
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.carousel = carousel;
	}
}
