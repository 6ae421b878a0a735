package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import app.data.source.UserSession;
import app.details.ProductDetails;

import androidx.annotation.NonNull;

import app.entity.ProductEntityMapper;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserSessionRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;

import network.api.StoreLookupApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * findStore ignores storeId and requests the pin status for the locally stored cart id.
 * refreshAfterRedeem is chained after responseMapper::map.
 */
public class RedeemVoucherRepository implements StoreLookupApi {

    @NonNull
    private RedeemVoucherDataSource voucherDataSource;
    @NonNull
    private CartStorage localDataSource;
    @NonNull
    private UserSession userSession;
    @NonNull
    private RefreshManager refreshUseCase;
    @NonNull
    private ProductEntityMapper responseMapper;
    String ipAddress;

    /**
     * Set the dependencies of the class as class objects
     *
     * @param voucherDataSource a data source to get information about source type
     * @param localDataSource   a data source to get information about local cart storage
     * @param userSession       a data to get information about the user
     * @param refreshUseCase    a data to trigger a cart refresh
     * @param responseMapper    a data to get information about how to map the cart response
     * @param ipAddress         a data to get the ip address of the user
     */
    @Inject
    public RedeemVoucherRepository(
            @NonNull RedeemVoucherDataSource voucherDataSource,
            @NonNull CartStorage localDataSource,
            @NonNull UserSession userSession,
            @NonNull RefreshManager refreshUseCase,
            @NonNull ProductEntityMapper responseMapper,
            @Named("ipAddress") @NonNull String ipAddress) {
        this.voucherDataSource = voucherDataSource;
        this.localDataSource = localDataSource;
        this.userSession = userSession;
        this.refreshUseCase = refreshUseCase;
        this.responseMapper = responseMapper;
        this.ipAddress = ipAddress;
    }

    @NonNull
    @Override
    public Single<ProductDetails> findStore(
            @NonNull String userName,
            @NonNull String storeId) {
        // Passing fetchPinStatus as a lambda means the session and cart id are read only when it
        // is invoked, not when findStore is called.
        return Single.defer(() -> fetchPinStatus(userName));
    }

    /**
     * Falls back to "anonymous" only when there is no session. With a session, its user name is
     * passed through as it is.
     */
    private String getUserNameOrAnonymous() {
        return userSession.getSession() != null
                ? userSession.getSession().getUserId()
                : "anonymous";
    }

    /**
     * Any user name equal to "anonymous" is treated as anonymous.
     */
    private static boolean isAnonymous(String userNameOrAnonymous) {
       return "anonymous".equals(userNameOrAnonymous);
    }

    /**
     * The mapped basket is not used. Only a refresh is triggered.
     */
    private void refreshAfterRedeem(ProductDetails basket) throws Exception {
        refreshUseCase.triggerRefresh();
    }

    private SingleSource fetchPinStatus(String userName) throws Exception {
        String userNameOrAnonymous = getUserNameOrAnonymous();
        // The userName parameter is sent separately from the session name. The session name, the
        // injected ipAddress and the anonymous flag go in the UserSessionRequest.
        return voucherDataSource.getPinStatus(localDataSource.getCartId(), userName, new UserSessionRequest(
                getUserNameOrAnonymous(), ipAddress, isAnonymous(userNameOrAnonymous)))
                .map(responseMapper::map)
                .doOnSuccess(this::refreshAfterRedeem);
    }
}
