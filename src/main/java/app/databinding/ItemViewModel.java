package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

/**
 * Texts of an empty, no-results or value row state. The bindings observe it, so a change of one
 * of its properties rebinds the views that show it.
 */
public interface ItemViewModel extends Observable {

    @Nullable
    String getHeaderText();

    @Nullable
    String getSubtitle();

    @Nullable
    String getButtonText();

    @Nullable
    String getCuiText();

    @Nullable
    String getValue();
}
