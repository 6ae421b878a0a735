/*
 * Serves as the shared view holder for LinearPanelBinding, which supplies these views from its
 * mapped slots and binds accessibility on closeButton.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a button, a close icon, a label, a caption, and a scroll view with its content
 * layout. It declares no variables.
 */
public abstract class ScrollFooterBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button2;
	@NonNull
	public	final 	 androidx.appcompat.widget.AppCompatImageView closeButton;
	@NonNull
	public	final 	 android.widget.TextView label;
	@NonNull
	public	final 	 android.widget.LinearLayout content;
	@NonNull
	public	final 	 android.widget.ScrollView scroller;
	@NonNull
	public	final 	 android.widget.TextView caption;
	/**
	 * Parameter names differ from the fields: button is stored as button2 and icon as closeButton,
	 * and scroller comes before content in the parameter list, though each goes to its own field.
	 */
	protected ScrollFooterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button
			, androidx.appcompat.widget.AppCompatImageView icon
			, android.widget.TextView label
			, android.widget.ScrollView scroller
			, android.widget.LinearLayout content
			, android.widget.TextView caption
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button2 = button;
		this.closeButton = icon;
		this.label = label;
		this.content = content;
		this.scroller = scroller;
		this.caption = caption;
	}
}
