/*
 * Base binding for a row of five text views and two dividers. A subclass passes each view into the
 * constructor, which keeps them in public final fields that callers use without looking views up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoTextBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView priceText;
	@NonNull
	public final AppCompatTextView oldPriceText;
	@NonNull
	public final AppCompatTextView badgeText;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final View dividerBottom;

	/**
	 * The parameters are positional, so a subclass must pass the views in this order: title,
	 * subtitle, price, old price, badge, top divider, bottom divider.
	 */
	protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView oldPriceText, AppCompatTextView badgeText, View dividerTop, View dividerBottom) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.oldPriceText = oldPriceText;
		this.badgeText = badgeText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}
}
