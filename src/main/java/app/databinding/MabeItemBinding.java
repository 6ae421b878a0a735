/*
 * Abstract holder of a media asset row, made of an image, its ConstraintLayout, a title and a
 * divider view, plus a MediaAsset model. The protected constructor stores the four views in final
 * public fields. setViewModel is abstract, so the subclass decides how a model is stored and
 * rebound, and getViewModel returns the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; TitleTextBinding binds them.
 */
public abstract class MabeItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView assetView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final android.view.View viewPdpDividerLine;

    @Bindable
    protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset mViewModel;

    protected MabeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView assetView,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.appcompat.widget.AppCompatTextView titleText,
            android.view.View viewPdpDividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetView = assetView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.viewPdpDividerLine = viewPdpDividerLine;
    }

    @Nullable
    public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset viewModel);
}
