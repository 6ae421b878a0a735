/*
 * Base for a two-line row binding that shows the NameValuePair held in mItemData through a title
 * and a subtitle text view. TitleSubtitleBindingImpl implements setItemData and writes the pair
 * into these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.NameValuePair;

public abstract class AbstractTitleSubtitleBinding extends ViewDataBinding {
    @Bindable
    protected NameValuePair mItemData;

    public abstract void setItemData(@Nullable NameValuePair ItemData);

    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    protected AbstractTitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
