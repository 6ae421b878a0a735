package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText;

/**
 * Base binding for a search form. actionButton, menu, banner, field, chips and panel hold nested
 * bindings rather than plain views.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final	 ConstraintLayout container;
	@NonNull
	public	final 	 ActionButtonBinding actionButton;
	@NonNull
	public	final 	 ListTextInputEditText input;
	@NonNull
	public	final 	 MenuBinding menu;
	@NonNull
	public	final 	 AldiLoader loader;
	@NonNull
	public	final 	 BannerBinding banner;
	@NonNull
	public	final 	 ImageView icon;
	@NonNull
	public	final	 ConstraintLayout content;
	@NonNull
	public	final 	 FieldBinding field;
	@NonNull
	public	final 	 TextView hint;
	@NonNull
	public	final 	 ChipsBinding chips;
	@NonNull
	public	final 	 PanelBinding panel;
	@NonNull
	public	final 	 ViewFlipper flipper;
	@NonNull
	public	final 	 AppCompatTextView search;
  // variables
	@Bindable
	protected	 String query;
	/**
	 * Views are passed positionally. Reordering parameters would silently swap same-typed views,
	 * such as the two ConstraintLayouts.
	 */
	protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConstraintLayout container
			, ActionButtonBinding actionButton
			, ListTextInputEditText input
			, MenuBinding menu
			, AldiLoader loader
			, BannerBinding banner
			, ImageView icon
			, ConstraintLayout content
			, FieldBinding field
			, TextView hint
			, ChipsBinding chips
			, PanelBinding panel
			, ViewFlipper flipper
			, AppCompatTextView search
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.actionButton = actionButton;
		this.input = input;
		this.menu = menu;
		this.loader = loader;
		this.banner = banner;
		this.icon = icon;
		this.content = content;
		this.field = field;
		this.hint = hint;
		this.chips = chips;
		this.panel = panel;
		this.flipper = flipper;
		this.search = search;
	}

	public abstract void setQuery(@Nullable	 String query);
}
