/*
 * Abstract binding exposing a RecyclerView and an AppCompat text view. The constructor forwards
 * the root and field count to ViewDataBinding and stores both references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.AppCompatTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.textView = textView;
    }

}
