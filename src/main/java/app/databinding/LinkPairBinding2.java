/*
 * Binds two strings into a pair of link views: each setter stores its text, marks a dirty bit and
 * asks for a rebind, and executeBindings later applies only the texts whose bit, or the
 * full-rebind bit, is set. Dirty bits are read and cleared under the instance lock, so a setter
 * that runs during a binding pass leaves its bit for the next pass. The third view, merchantData,
 * is only located and untagged; no value is bound to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

@SuppressWarnings("unchecked")
public class LinkPairBinding2 extends AldiLinkBinding4  {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings finds all three views through their binding
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LinkPairBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans the roots for three tagged views and returns them in an array indexed
        // by tag number, which the private constructor unpacks.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LinkPairBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (AldiLink) bindings[2]
            , (AldiLink) bindings[1]
            , (TextView) bindings[0]
            );
        this.termsLink.setTag(null);
        this.privacyLink.setTag(null);
        this.merchantData.setTag(null);
        setRootTag(roots);
        // Sets only the full-rebind bit, replacing the all-ones initial value, so the first pass
        // applies both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 and 86 are the only variable ids accepted; a value that is not a String throws
        // ClassCastException, and any other id returns false.
        if (85 == variableId) {
            setPrimaryLinkText((String) variable);
        }
        else if (86 == variableId) {
            setSecondaryLinkText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrimaryLinkText(@Nullable String PrimaryLinkText) {
        this.mLinkTitle = PrimaryLinkText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind; the text itself is applied
        // later in executeBindings.
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setSecondaryLinkText(@Nullable String SecondaryLinkText) {
        this.mLinkUrl = SecondaryLinkText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String linkTitle = mLinkTitle;
        java.lang.String linkUrl = mLinkUrl;

        // 0x5 is the primary bit plus the full-rebind bit: after setPrimaryLinkText alone the
        // flags are 0x1, so only termsLink is updated in that pass.
        if ((dirtyFlags & 0x5L) != 0) {
            adapter.TextBindingAdapters.applyText(this.termsLink, linkTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            adapter.TextBindingAdapters.applyText(this.privacyLink, linkUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primary link text
        flag 1 (0x2L): secondary link text
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
