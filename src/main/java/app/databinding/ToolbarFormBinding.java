/*
 * Base binding for a form screen: a toolbar, title and subtitle texts, an input field, a submit
 * button, a divider and two guidelines, plus two bindable strings, title and subtitle. A subclass
 * passes the views to the constructor and implements the two setters, which store the strings and
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ToolbarFormBinding extends ViewDataBinding {
	/**
	 * The parameters are positional, so the subclass must pass the views in this order; each one
	 * is stored in the field of the same name.
	 */
	protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimaryButton submitButton,
	                         View divider, EditTextLayout inputLayout, Guideline startGuideline,
	                         AppCompatTextView titleText, AppCompatTextView subtitleText, Guideline endGuideline,
	                         AldiToolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.submitButton = submitButton;
		this.divider = divider;
		this.inputLayout = inputLayout;
		this.startGuideline = startGuideline;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.endGuideline = endGuideline;
		this.toolbar = toolbar;
	}

	@NonNull
	public final PrimaryButton submitButton;

	/**
	 * Divider view
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final EditTextLayout inputLayout;
	@Bindable
	protected String mTitle;
	/**
	 * Start guideline
	 */
	@NonNull
	public final Guideline startGuideline;
	/**
	 * Title TextView
	 */
	@NonNull
	public final AppCompatTextView titleText;
	/**
	 * Subtitle TextView
	 */
	@NonNull
	public final AppCompatTextView subtitleText;
	/**
	 * ToolbarFormBindingImpl binds this value as the input layout's title, not onto subtitleText.
	 */
	@Bindable
	protected String mSubtitle;
	/**
	 * End guideline
	 */
	@NonNull
	public final Guideline endGuideline;
	@NonNull
	public final AldiToolbar toolbar;

	public abstract void setTitle(@Nullable String Title);

	public abstract void setSubtitle(@Nullable String Subtitle);
}
