package presentation.sale.model;

import androidx.annotation.NonNull;

/**
 * The delivery and returns text of a product, in the order DeliveryReturnsPresenter shows it:
 * title, delivery info (the on-sale dates), delivery period, then the returns info.
 */
public class DeliveryReturnsContent {

    @NonNull
    private final String title;
    @NonNull
    private final String deliveryInfo;
    @NonNull
    private final String returnsInfo;
    @NonNull
    private final String deliveryPeriod;

    public DeliveryReturnsContent(@NonNull String title, @NonNull String deliveryInfo,
                                  @NonNull String returnsInfo, @NonNull String deliveryPeriod) {
        this.title = title;
        this.deliveryInfo = deliveryInfo;
        this.returnsInfo = returnsInfo;
        this.deliveryPeriod = deliveryPeriod;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    @NonNull
    public String getReturnsInfo() {
        return returnsInfo;
    }

    @NonNull
    public String getDeliveryPeriod() {
        return deliveryPeriod;
    }
}
