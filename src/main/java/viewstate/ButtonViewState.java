/*
 * Holds the texts and visibility flag of an action-button block as final fields. Each field is set
 * once in the constructor and only read back, so showing something else means building a new
 * instance.
 */
package viewstate;

import androidx.annotation.Nullable;

/**
 * Texts and visibility of the action-button block that ActionButtonsBindingImpl renders.
 */
public class ButtonViewState {

    /**
     * The flag does not depend on the texts: a visible state may carry null texts, and a hidden
     * one may carry texts.
     */
    private final boolean visible;
    @Nullable
    private final String title;
    @Nullable
    private final String subtitle;
    @Nullable
    private final String buttonText;
    @Nullable
    private final String linkButtonText;
    @Nullable
    private final String backButtonText;

    /**
     * Five nullable strings follow the flag, so swapping two texts still compiles and puts the
     * wrong text on a button.
     */
    public ButtonViewState(boolean visible, @Nullable String title, @Nullable String subtitle,
            @Nullable String buttonText, @Nullable String linkButtonText, @Nullable String backButtonText) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.linkButtonText = linkButtonText;
        this.backButtonText = backButtonText;
    }

    public boolean isVisible() {
        return visible;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    @Nullable
    public String getLinkButtonText() {
        return linkButtonText;
    }

    @Nullable
    public String getBackButtonText() {
        return backButtonText;
    }
}
