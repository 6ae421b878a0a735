/*
 * Fills the warranty screen's texts from a ProductSummary and a subtitle string. The constructor
 * finds 17 views and hands them to the parent binding's fields, then marks everything dirty.
 * setViewModel and setSubtitle each store their value in the parent's field, set their own dirty
 * bit and request a rebind. executeBindings clears the flags under the lock and rewrites only the
 * texts whose bit, or the all bit 0x4, is set. contact builds the multi-line service text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import product.model.ServiceAddressEntity;

/**
 * The catalog_detail layout, the warranty screen (WarrantyFragment): the subtitle, the warranty's
 * name and description, and the service contact (company, address, phone, email, one a line).
 * The section titles, the portal button and the portal link are set by the fragment.
 */
public class WarrantyDetailBindingImpl extends CatalogDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1 the warranty, 0x2 the subtitle, 0x4 everything
    private long mDirtyFlags = -1L;

    public WarrantyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so the 17 slots come from the layout's tagged views alone. The slot
        // order decides which view each parent field receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private WarrantyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (Guideline) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (Guideline) bindings[2]
            , (TextView) bindings[10]
            , (SecondaryButton) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model can be set by id; the subtitle can be set only through setSubtitle.
        if (BR.viewModel == variableId) {
            setViewModel((ProductSummary) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductSummary viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so all three texts come from the same object
        // even if setViewModel runs during the pass.
        ProductSummary warranty = viewModel;
        // The mask 0x5 matches a new warranty or a full invalidate. After setSubtitle alone the
        // flags are 0x2, and 0x2 & 0x5 is 0, so these texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null warranty blanks the brand, description and contact texts.
            TextViewBindingAdapter.setText(brandText, warranty == null ? null : warranty.getName());
            TextViewBindingAdapter.setText(descriptionText, warranty == null ? null : warranty.getDescription());
            TextViewBindingAdapter.setText(titleText, warranty == null ? null : contact(warranty.getPrice()));
        }
        // The mask 0x6 matches a new subtitle or a full invalidate, so setViewModel alone (0x1)
        // leaves the unit text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(unitText, subtitle);
        }
    }

    /**
     * Takes company, address, phone and email in that order, drops the empty ones and joins the
     * rest with newlines. For example, company "Repairs", an empty address, phone "0800 1" and an
     * empty email give "Repairs\n0800 1". Four empty strings give an empty string.
     */
    private static String contact(ServiceAddressEntity service) {
        List<String> lines = new ArrayList<>();
        for (String line : new String[]{service.getServiceCompany(), service.getServiceAddress(),
                service.getServicePhone(), service.getServiceEmail()}) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return String.join("\n", lines);
    }
}
