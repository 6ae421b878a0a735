package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * An image with a divider view and a bindable label that subclasses set through setLabel.
 */
public abstract class ImageOverlayBinding extends ViewDataBinding {
	protected ImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, View overlay) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.divider = overlay;
	}

	@NonNull
	public final ImageView image;
	@NonNull
	public final View divider;
	@Bindable
	protected String mLabel;

	/**
	 * Null is accepted.
	 */
	public abstract void setLabel(@Nullable String Label);
}
