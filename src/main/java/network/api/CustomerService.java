package network.api;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Customer calls keyed by customer id or by email. Both methods are declared never to return null.
 */
public interface CustomerService {
    /**
     * Deletes a customer in the system.
     *
     * @param customerId the customerId for which the customer will be deleted.
     * @return Completable representing the request.
     */
    @NonNull
    Completable deleteCustomer(String customerId);

    /**
     * Calls the check customer endpoint.
     *
     * @param email the user that will be checked
     * @return Boolean result of the check
     */
    @NonNull
    Single<Boolean> checkCustomer(String email);
}
