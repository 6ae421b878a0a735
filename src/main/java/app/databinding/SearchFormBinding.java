/*
 * Keeps final references to every view of a search layout and a bindable query string. The
 * constructor only forwards the base state and stores each argument, leaving all binding logic to
 * subclasses that implement setQuery.
 */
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
 * Base binding for a status form. actionButton, menu, banner, field, chips and header hold nested
 * bindings rather than plain views.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final	 ConstraintLayout root;
	@NonNull
	public	final 	 LabelledImageBinding actionButton;
	@NonNull
	public	final 	 ListTextInputEditText input;
	@NonNull
	public	final 	 ItemBinding2 menu;
	@NonNull
	public	final 	 AldiLoader loader;
	@NonNull
	public	final 	 RecyclerListBinding banner;
	@NonNull
	public	final 	 ImageView icon;
	@NonNull
	public	final	 ConstraintLayout content;
	@NonNull
	public	final 	 PriceLabelBinding field;
	@NonNull
	public	final 	 TextView panel;
	@NonNull
	public	final 	 CheckboxRowBinding chips;
	@NonNull
	public	final 	 ProductTileBinding3 header;
	@NonNull
	public	final 	 ViewFlipper flipper;
	@NonNull
	public	final 	 AppCompatTextView status;
  // variables
	@Bindable
	protected	 String query;
	/**
	 * Assignment order differs from parameter order for panel, chips and header, but each argument
	 * goes to the field of the same name, so callers follow the parameter list: panel, chips,
	 * header, flipper, status.
	 */
	protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConstraintLayout root
			, LabelledImageBinding actionButton
			, ListTextInputEditText input
			, ItemBinding2 menu
			, AldiLoader loader
			, RecyclerListBinding banner
			, ImageView icon
			, ConstraintLayout content
			, PriceLabelBinding field
			, TextView panel
			, CheckboxRowBinding chips
			, ProductTileBinding3 header
			, ViewFlipper flipper
			, AppCompatTextView status
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.actionButton = actionButton;
		this.input = input;
		this.menu = menu;
		this.loader = loader;
		this.banner = banner;
		this.icon = icon;
		this.content = content;
		this.field = field;
		this.header = header;
		this.chips = chips;
		this.panel = panel;
		this.flipper = flipper;
		this.status = status;
	}

	/**
	 * Implementations receive a query string that may be null.
	 */
	public abstract void setQuery(@Nullable	 String query);
}
