// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data binding adapters, not
// served): only the android:checked setter that the bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
