/*
 * Connects a layout of a thumbnail image, a web view and a video player view to VideoPlayerBinding
 * without bindable variables. mapBindings fills four slots: the root in slot 0, the thumbnail from
 * its binding tag in slot 1, and the player and web view from the id table in slots 2 and 3. On a
 * full invalidation, executeBindings reads the BUTTON value of ViewUtils.ButtonType and passes it
 * to setupAccessibility for the thumbnail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class VideoBindingImpl extends VideoPlayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 2 receives the player view and slot 3 the web view, matching the casts in the private
    // constructor.
    viewsWithIds.put(2131363859, 2);
    viewsWithIds.put(2131363840, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.webkit.WebView) bindings[3]
      , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]
      );
    // The thumbnail's binding tag is cleared now that the field holds the view.
    this.thumbnail.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x1, so this runs after construction and after each later full
    // invalidation, fetching the value again every time.
    if ((dirtyFlags & 0x1L) != 0) {
      java.lang.String viewUtilsButtonTypeBUTTONGetValue = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();

      adapter.BindingAdapters.setupAccessibility(this.thumbnail, null, viewUtilsButtonTypeBUTTONGetValue, null, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
