/*
 * Abstract binding base holding an InfoMessageContainer and a RecyclerView list; the constructor
 * takes infoMessage before list, so subclasses must pass them in that order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class InfoMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final InfoMessageContainer infoMessage;

    protected InfoMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, InfoMessageContainer infoMessage, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoMessage = infoMessage;
        this.list = list;
    }

}
