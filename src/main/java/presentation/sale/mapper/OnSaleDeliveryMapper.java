/*
 * Turns a ProductSection header into delivery and returns content by filling placeholder tags in
 * the header texts. The values come from the dates and delivery period held in its public fields.
 * Callers set those fields before calling map. The fields keep their values between calls and
 * start as null, which counts as empty.
 */
package presentation.sale.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.model3.ProductSection;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

import presentation.sale.model.DeliveryReturnsContent;

public class OnSaleDeliveryMapper extends BaseMapper<ProductSection, DeliveryReturnsContent> {

    public final String onSaleDateFromTag = "[On-Sale-Date-From]";
    public final String onSaleDateToTag = "[On-Sale-Date-To]";
    public final String deliveryTimePeriodTag = "[Delivery-Time-Period]";

    public String onSaleDateTo;
    public String onSaleDateFrom;
    public String deliveryTimePeriod;

    @Inject
    public OnSaleDeliveryMapper() {
        // empty
    }

    @NonNull
    @Override
    public DeliveryReturnsContent map(@NonNull ProductSection source) {
        // SearchResultDataMapper fills the header's code, name, url, imageUrl and description with the
        // title, date-range, from-date, delivery-time and description texts, in that order.
        String onSaleHeader;
        String deliveryDescription;

        // Example: a from-date of Mon, a to-date of Fri and the name "Sale [On-Sale-Date-From] -
        // [On-Sale-Date-To]" give "Sale Mon - Fri".
        if (!TextUtils.isEmpty(onSaleDateTo) && !TextUtils.isEmpty(onSaleDateFrom)) {
            onSaleHeader = source.getHeader().getName()
                    .replace(onSaleDateFromTag, onSaleDateFrom)
                    .replace(onSaleDateToTag, onSaleDateTo);
        } else if (!TextUtils.isEmpty(onSaleDateFrom) && TextUtils.isEmpty(onSaleDateTo)) {
            onSaleHeader = source.getHeader().getUrl()
                    .replace(onSaleDateFromTag, onSaleDateFrom);
        } else {
            // A to-date without a from-date also lands here and yields an empty header.
            onSaleHeader = "";
        }

        if (!TextUtils.isEmpty(deliveryTimePeriod)) {
            deliveryDescription = source.getHeader().getImageUrl()
                    .replace(deliveryTimePeriodTag, deliveryTimePeriod);
        } else {
            deliveryDescription = "";
        }

        // The header code and description pass through unchanged on either side of the two built
        // texts.
        return new DeliveryReturnsContent(
                source.getHeader().getCode(),
                onSaleHeader,
                source.getHeader().getDescription(),
                deliveryDescription);
    }


}
