/*
 * Binds a card-rooted placeholder layout. Seven ids map to slots 1 to 7, namely a content layout,
 * a guideline and five shimmer frames, and the card itself is slot 0. This class keeps the card,
 * and the other seven views go to the parent type. With no variables or observed fields, a pass
 * only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShimmerCardBinding extends ShimmerCardBindingBase {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.content_layout, 1);
		viewIdMap.put(R.id.guideline, 2);
		viewIdMap.put(R.id.shimmer_first, 3);
		viewIdMap.put(R.id.shimmer_second, 4);
		viewIdMap.put(R.id.shimmer_third, 5);
		viewIdMap.put(R.id.shimmer_fourth, 6);
		viewIdMap.put(R.id.shimmer_fifth, 7);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final CardView rootCard;

	public ShimmerCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// Eight slots: the card root plus the seven mapped ids.
		this(component, view, mapBindings(component, view, 8, includedLayouts, viewIdMap));
	}

	private ShimmerCardBinding(DataBindingComponent component, View view, Object[] objects) {
		// Slots are passed in the same order as the id map, so adding or moving an id means
		// changing both the map and these casts.
		super(component, view, 0,
				(ConstraintLayout) objects[1],
				(Guideline) objects[2],
				(ShimmerFrameLayout) objects[3],
				(ShimmerFrameLayout) objects[4],
				(ShimmerFrameLayout) objects[5],
				(ShimmerFrameLayout) objects[6],
				(ShimmerFrameLayout) objects[7]);
		this.rootCard = (CardView) objects[0];
		// Clearing the card's layout tag before setRootTag lets the view carry this binding
		// instead.
		this.rootCard.setTag(null);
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
			// One bit is enough, since the only dirty state is a full invalidation.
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
