/*
 * Abstract holder for a layout with a frame, a toolbar, a root ConstraintLayout and the nested
 * binding of an included banner layout. Every field is final and set once by the constructor.
 * There are no bindable variables, so any bind logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This is a nested binding, not a view, so the banner's own views are reached through it.
     */
    @NonNull
    public final ItemBinding2 offlineOnlineBanner;
    @NonNull
    public final AldiToolbar toolbar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Fields are filled by argument position. The parameter binding1 lands in offlineOnlineBanner.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                   FrameLayout frameLayout, ItemBinding2 binding1, AldiToolbar toolbar, ConstraintLayout rootLayout) {
        // The super call first records the root view and the observed field count, and only then
        // are the views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.offlineOnlineBanner = binding1;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

}
