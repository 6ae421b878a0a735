/*
 * Abstract base binding that holds a TextView and a RecyclerView. A subclass constructor supplies
 * them in that order, and they are stored as final fields after base initialisation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;

    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
