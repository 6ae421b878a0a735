/*
 * Stores five views of an image viewer from its constructor, then copies four of them into second
 * public names. closeButton mirrors imageView, dots mirrors tabLayout, offlineOnlineBanner mirrors
 * offlineBar and viewPager mirrors imageViewpager, so each pair refers to one object. rootLayout
 * has a single name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; OfflineOnlineBarBinding2 binds them.
 */
public abstract class ImageListViewerBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager imageViewpager;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Holds an ItemBinding2 instance rather than a plain view, and offlineOnlineBanner refers to
     * the same instance.
     */
    @NonNull
    public final app.databinding.ItemBinding2 offlineBar;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout dots;

    @NonNull
    public final app.databinding.ItemBinding2 offlineOnlineBanner;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager viewPager;

    protected ImageListViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.utils.CustomViewPager imageViewpager,
            android.widget.ImageView imageView,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.google.android.material.tabs.TabLayout tabLayout,
            app.databinding.ItemBinding2 offlineBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewpager = imageViewpager;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.offlineBar = offlineBar;
        // The aliases are assigned after the originals, from the same arguments. Since all fields
        // are final, the two names of a pair never diverge.
        this.closeButton = imageView;
        this.dots = tabLayout;
        this.offlineOnlineBanner = offlineBar;
        this.viewPager = imageViewpager;
    }
}
