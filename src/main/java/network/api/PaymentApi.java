/*
 * Reports whether payment is enabled and fetches payment methods as a HybrisHealth object.
 */
package network.api;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth;
import io.reactivex.Single;

public interface PaymentApi {

    Single<Boolean> isPaymentEnabled();

    Single<HybrisHealth> getPaymentMethods();
}
