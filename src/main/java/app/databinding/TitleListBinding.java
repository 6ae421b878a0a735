/*
 * Abstract binding for a list with a title text view, a RecyclerView for the items and an info
 * message container. It also has a bindable String named title, whose setter a subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class TitleListBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final InfoMessageContainer infoMessage;

    // start of variables
    @Bindable
    protected String title;
    // end of variables

    public abstract void setTitle(@Nullable String title);
    /**
     * The three views are stored in argument order; this constructor does not set the title field.
     */
    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatTextView fieldTitleText, @NonNull RecyclerView fieldItemList, InfoMessageContainer fieldInfoMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        titleText = fieldTitleText;
        itemList = fieldItemList;
        infoMessage = fieldInfoMessage;
    }
}
