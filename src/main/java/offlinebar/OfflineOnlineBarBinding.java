package offlinebar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

/**
 * What the offline/online bar shows: its text and its background colour. Built with
 * {@code builder(text).color(colorRes).build()}.
 */
public class OfflineOnlineBarBinding {

    @NonNull
    private final String text;

    @ColorRes
    private final int colorRes;

    private OfflineOnlineBarBinding(@NonNull String text, @ColorRes int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }

    @NonNull
    public static Builder builder(@NonNull String text) {
        return new Builder(text);
    }

    @NonNull
    public String getText() {
        return text;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public static class Builder {

        @NonNull
        private final String text;

        /**
         * 0 means no colour, which leaves the bar's background as it is.
         */
        @ColorRes
        private int colorRes;

        private Builder(@NonNull String text) {
            this.text = text;
        }

        @NonNull
        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        @NonNull
        public OfflineOnlineBarBinding build() {
            return new OfflineOnlineBarBinding(text, colorRes);
        }
    }
}
