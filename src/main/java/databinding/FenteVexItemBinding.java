package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * The fente-vex note: a text and a link below it. It declares no variables.
 */
public abstract class FenteVexItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final AldiLink fenteVexLink;
    // The product details screen reads the note and its link under these names
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AldiLink infoButton;

    protected FenteVexItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , AldiLink fenteVexLink
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.fenteVexLink = fenteVexLink;
        this.messageText = textView;
        this.infoButton = fenteVexLink;
    }
}
