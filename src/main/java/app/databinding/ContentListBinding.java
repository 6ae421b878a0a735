/*
 * Abstract base for a list screen binding that holds three views as public final fields: an
 * included header binding, an info message container and a RecyclerView. A subclass constructor
 * sets all three once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButtonBinding5 header;
    @NonNull
    public final InfoMessageContainer infoMessageContainer;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass the views in header, recycler, info-container order, which differs from the
     * order of the field declarations above.
     */
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PrimaryButtonBinding5 header, RecyclerView recyclerView,
        InfoMessageContainer infoMessageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.infoMessageContainer = infoMessageContainer;
    }

}
