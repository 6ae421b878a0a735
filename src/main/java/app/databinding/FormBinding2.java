/*
 * Holds the nine views of a form field layout: three icons, an edit text input, and text views for
 * title, subtitle, label, hint and error. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores the views as given. The root layout is not
 * kept here, so a subclass must hold it itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FormBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText input;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView endIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /**
     * The parameter order differs from the slot order a subclass resolves the views in. Each
     * argument must therefore be matched by position, not by slot index.
     */
    protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leadingIcon
        , androidx.appcompat.widget.AppCompatEditText input, androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView startIcon, androidx.appcompat.widget.AppCompatImageView endIcon
        , androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatTextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.input = input;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
    }
}
