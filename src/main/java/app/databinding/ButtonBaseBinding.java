/*
 * Abstract binding base exposing one Button and a bindable ContentTileViewModel; subclasses pass
 * the button to the constructor and manage the view model field, which is left unset here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tiles.ContentTileViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @Bindable
    protected ContentTileViewModel viewModel;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
