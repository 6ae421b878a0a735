/*
 * Abstract binding for a layout that includes five copies of the ImageLabelBinding layout, each
 * exposed as its own field. Callers reach the inner views through firstButton to fifthButton. A
 * subclass creates the five child bindings and passes them in order to the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FiveItemBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final ImageLabelBinding firstButton;
    @NonNull
    public final ImageLabelBinding secondButton;
    @NonNull
    public final ImageLabelBinding thirdButton;
    @NonNull
    public final ImageLabelBinding fourthButton;
    @NonNull
    public final ImageLabelBinding fifthButton;

    protected FiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageLabelBinding fieldFirstButton, @NonNull ImageLabelBinding fieldSecondButton, @NonNull ImageLabelBinding fieldThirdButton, @NonNull ImageLabelBinding fieldFourthButton, ImageLabelBinding fieldFifthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        firstButton = fieldFirstButton;
        secondButton = fieldSecondButton;
        thirdButton = fieldThirdButton;
        fourthButton = fieldFourthButton;
        fifthButton = fieldFifthButton;
    }
}
