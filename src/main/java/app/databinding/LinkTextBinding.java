/*
 * Declares the views of a link panel layout (link, button, icon, title, subtitle) as final fields,
 * plus a nullable bindable buttonText string that concrete subclasses store and apply through
 * setButtonText.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LinkTextBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link;
	@NonNull
	public	final 	 de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button;
	@NonNull
	public	final 	 androidx.appcompat.widget.AppCompatImageView icon;
	@NonNull
	public	final 	 androidx.appcompat.widget.AppCompatTextView title;
	@NonNull
	public	final 	 androidx.appcompat.widget.AppCompatTextView subtitle;
  // variables
	@Nullable
	@Bindable
	protected java.lang.String buttonText;
	/**
	 * Stores each view exactly as passed, so callers must keep this order: link, button, icon,
	 * title, subtitle.
	 */
	protected LinkTextBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link
			, de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton button
			, androidx.appcompat.widget.AppCompatImageView icon
			, androidx.appcompat.widget.AppCompatTextView title
			, androidx.appcompat.widget.AppCompatTextView subtitle
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.link = link;
		this.button = button;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * Implementations store the value in buttonText and schedule a rebind, as LinkPanelBinding
	 * does; nothing in this class applies it to the button.
	 */
	public abstract void setButtonText(@Nullable java.lang.String buttonText);

}
