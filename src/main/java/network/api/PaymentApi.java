package network.api;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth;
import io.reactivex.t_2;

/**
 * Payment reads. Neither method carries nullness marks.
 */
public interface PaymentApi {

    t_2<Boolean> isPaymentEnabled();

    t_2<HybrisHealth> getPaymentMethods();
}
