/*
 * Binds a home hero layout: a recycler, a slider, a card, several texts, an image, a button and a
 * container are found by id and handed to the superclass. The title text in slot 1 has no id entry
 * and is located through its binding tag. A pass does work only when bit 0x1 is set, and in that
 * case executeBindings applies the shared accessibility setup to the title text. There are no
 * variables and no observed fields, so only invalidateAll can set that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider;

public class HomeHeroBinding extends HeroSliderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 10 come from view ids; slot 0 (the root) and slot 1 (the title) are not in this
    // table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362104, 2);
    sViewsWithIds.put(2131362590, 3);
    sViewsWithIds.put(2131362600, 4);
    sViewsWithIds.put(2131363593, 5);
    sViewsWithIds.put(2131363592, 6);
    sViewsWithIds.put(2131362931, 7);
    sViewsWithIds.put(2131362259, 8);
    sViewsWithIds.put(2131362116, 9);
    sViewsWithIds.put(2131363591, 10);
  }

  @NonNull
  private final ConstraintLayout root;
  private long mDirtyFlags = -1L;

  public HomeHeroBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 11 slots are the root, the title and the nine views found by id.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    );
  }

  private HomeHeroBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (HeroSlider) bindings[3]
        , (CardView) bindings[4]
        , (TextView) bindings[7]
        , (PrimaryButton) bindings[10]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[5]
    );
    // The title and the root were located through their tags, so those tags are cleared here;
    // views found by id keep their tags.
    this.titleText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x1 is the only thing that lets executeBindings run the accessibility setup again.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so the view work below runs outside it
      // and an invalidation that arrives in between is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the word is 0x1, because invalidateAll overwrote the initial -1,
    // so the first pass calls setupAccessibility; later passes see 0 and skip it.
    if ((dirtyFlags & 0x1L) != 0) {
      adapter.BindingAdapters.setupAccessibility(this.titleText, true, null, null, false);
    }
  }
}
