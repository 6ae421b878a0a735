/*
 * Binds a layout whose root view is the card content tile itself. With no includes and no id map,
 * mapBindings returns one slot, and that root becomes the parent's cardContent field. There are no
 * variables or observed fields, so each pass only clears the dirty mask that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.CardContentTile;

public class CardContentTileBinding extends CardContentTileBindingBase {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = null;
	}

	private long dirtyFlags = -1L;

	public CardContentTileBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// One slot is enough because only the tagged root is collected.
		this(component, view, mapBindings(component, view, 1, includedLayouts, viewIdMap));
	}

	private CardContentTileBinding(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 0,
				(CardContentTile) objects[0]);
		// The root is reached through cardContent here, so its layout tag is cleared through that
		// field before setRootTag attaches this binding.
		this.cardContent.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// the layout declares no variables; every id is reported as set
		return true;
	}
}
