package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Texts of the product details price block: bold labels, the availability line and the base price.
 */
public final class TextFormatUtils {

    private static final char SEGMENT_SEPARATOR = ':';

    private TextFormatUtils() {
    }

    /**
     * The base (per-unit) price, e.g. "1.99" per "1 kg".
     */
    public static class BasePrice {
        @Nullable
        private final String price;
        @Nullable
        private final String unit;

        public BasePrice(@Nullable String price, @Nullable String unit) {
            this.price = price;
            this.unit = unit;
        }

        @Nullable
        public String getPrice() {
            return price;
        }

        @Nullable
        public String getUnit() {
            return unit;
        }
    }

    /**
     * Sets the segments start to end - 1 of a text made of ':'-separated segments in bold, each
     * with its separator; e.g. "Label: detail" with 0, 1 gives "Label:" in bold.
     */
    @NonNull
    public static CharSequence boldSegment(@NonNull String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = segmentStart(text, start);
        int to = segmentStart(text, end);
        if (from < to) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    // Where segment n begins: after the n-th separator, or the end of the text when it has fewer
    private static int segmentStart(@NonNull String text, int n) {
        int position = 0;
        for (int i = 0; i < n; i++) {
            int separator = text.indexOf(SEGMENT_SEPARATOR, position);
            if (separator < 0) {
                return text.length();
            }
            position = separator + 1;
        }
        return position;
    }

    /**
     * Shows the stock state of the product. Fente vex and drop-ship products have their own
     * availability rows, so the line is hidden for them, as for an unknown state.
     */
    public static void setAvailabilityText(@NonNull Context context, @NonNull TextView textView, boolean fenteVex,
                                           boolean dropShip, @NonNull StockStatus availability) {
        int text;
        switch (availability) {
            case AVAILABLE:
                text = R.string.stock_status_in_stock;
                break;
            case LOW_STOCK:
            case REDUCED_AVAILABILITY:
                text = R.string.custom_stock_indicator_lowstock;
                break;
            case SOLD_OUT:
                text = R.string.sold_out;
                break;
            case NO_LONGER_AVAILABLE:
                text = R.string.no_longer_available;
                break;
            default:
                text = 0;
                break;
        }
        if (fenteVex || dropShip || text == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(context.getString(text));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the base price with its label ("Price per unit" when the label is empty) and its unit,
     * or hides both without a base price; shows the tax note when there is one.
     */
    public static void setBasePriceText(@NonNull Context context, @Nullable BasePrice basePrice, @NonNull TextView basePriceText,
                                        @NonNull TextView basePriceUnitText, @NonNull String label,
                                        @NonNull TextView taxInfoText, @Nullable String taxInfo) {
        if (basePrice == null || basePrice.getPrice() == null || basePrice.getPrice().isEmpty()) {
            basePriceText.setVisibility(View.GONE);
            basePriceUnitText.setVisibility(View.GONE);
        } else {
            String priceLabel = label.isEmpty() ? context.getString(R.string.price_per_unit) : label;
            basePriceText.setText(priceLabel + " " + basePrice.getPrice());
            basePriceText.setVisibility(View.VISIBLE);
            basePriceUnitText.setText(basePrice.getUnit());
            basePriceUnitText.setVisibility(basePrice.getUnit() == null || basePrice.getUnit().isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (taxInfo == null || taxInfo.isEmpty()) {
            taxInfoText.setVisibility(View.GONE);
        } else {
            taxInfoText.setText(taxInfo);
            taxInfoText.setVisibility(View.VISIBLE);
        }
    }
}
