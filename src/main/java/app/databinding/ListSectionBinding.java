/*
 * Base binding for a list section: a secondary button, two lists, an empty-state group and text, a
 * divider, a spacer, two guidelines and the container, plus a bindable heading string. A subclass
 * supplies the views through the constructor and must implement setHeading.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ListSectionBinding extends ViewDataBinding {
	/**
	 * The arguments are positional, so the subclass must pass the views in exactly this order;
	 * each one is stored in the field of the same name.
	 */
	protected ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, SecondaryButton secondaryButton,
	                             Guideline startGuideline, RecyclerView itemList, Group emptyGroup,
	                             TextView emptyText, RecyclerView secondaryList, View divider,
	                             ConstraintLayout container, Space spacer, Guideline endGuideline) {
		super(_bindingComponent, _root, _localFieldCount);
		this.secondaryButton = secondaryButton;
		this.startGuideline = startGuideline;
		this.itemList = itemList;
		this.emptyGroup = emptyGroup;
		this.emptyText = emptyText;
		this.secondaryList = secondaryList;
		this.divider = divider;
		this.container = container;
		this.spacer = spacer;
		this.endGuideline = endGuideline;
	}

	/**
	 * Button with secondary style
	 */
	@NonNull
	public final SecondaryButton secondaryButton;
	@Bindable
	protected String mHeading;
	/**
	 * Start guideline
	 */
	@NonNull
	public final Guideline startGuideline;
	@NonNull
	public final RecyclerView itemList;
	/**
	 * As a constraint Group, setting its visibility switches every view it references at once.
	 */
	@NonNull
	public final Group emptyGroup;
	@NonNull
	public final TextView emptyText;
	@NonNull
	public final RecyclerView secondaryList;
	/**
	 * Divider view
	 */
	@NonNull
	public final View divider;
	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final Space spacer;
	/**
	 * End guideline
	 */
	@NonNull
	public final Guideline endGuideline;

	/**
	 * Null is allowed, per the annotation.
	 */
	public abstract void setHeading(@Nullable String Heading);
}
