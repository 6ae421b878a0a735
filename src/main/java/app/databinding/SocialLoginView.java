/*
 * Abstract binding base that holds six views of a social-login layout, among them two images, a
 * text view, a loader, a container and a nested header binding. Subclasses pass in the views
 * mapped from the layout, and the constructor stores each one in a public final field for callers
 * to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

public abstract class SocialLoginView extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView textView;
	@NonNull
	public final AldiLoader loader;
	@NonNull
	public final OfflineOnlineBarBinding header;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final ImageView arrowImage;

	protected SocialLoginView(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, AldiLoader loader, OfflineOnlineBarBinding header, ConstraintLayout container, ImageView arrowImage) {
		// _localFieldCount tells the ViewDataBinding superclass how many observable fields the
		// subclass will track.
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.textView = textView;
		this.loader = loader;
		this.header = header;
		this.container = container;
		this.arrowImage = arrowImage;
	}
}
