/*
 * Exposes account reads and three boolean flag writes as callback methods over injected use cases
 * and gateways. Each public method passes one dependency and the caller's consumers to a helper
 * inherited from AppActionsInteractor, and returns nothing. Reads deliver their value to
 * onSuccess. Flag writes report through an Action or through onError. The constructor sets every
 * field once, and the class never reassigns them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.account.FirstFlagGateway;
import app.account.SecondFlagGateway;
import app.account.UserDataLoader;
import app.account.ThirdFlagGateway;
import app.config.AppConfiguration;
import app.config.usecases.ConfigDataUseCase;
import app.consent.CustomerProfile;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase;

public class AccountInteractor3 extends AppActionsInteractor {

    @NonNull
    private final GetAuthStateUseCase getAuthStateUseCase;
    @NonNull
    private final UserDataLoader userDataLoader;
    @NonNull
    private final ConfigDataUseCase fetchUseCase;
    @NonNull
    private final ThirdFlagGateway thirdFlagGateway;
    @NonNull
    private final SecondFlagGateway secondFlagGateway;
    @NonNull
    private final FirstFlagGateway firstFlagGateway;

    @Inject
    public AccountInteractor3(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull CompositeDisposable disposables,
                              @NonNull GetAuthStateUseCase getAuthStateUseCase,
                              @NonNull UserDataLoader userDataLoader,
                              @NonNull ConfigDataUseCase fetchUseCase,
                              @NonNull ThirdFlagGateway thirdFlagGateway,
                              @NonNull SecondFlagGateway secondFlagGateway,
                              @NonNull FirstFlagGateway firstFlagGateway) {
        // The base class receives the scheduler provider and the CompositeDisposable. Every
        // subscribe helper called below is inherited from it.
        super(schedulerProvider, disposables);

        this.getAuthStateUseCase = getAuthStateUseCase;
        this.userDataLoader = userDataLoader;
        this.fetchUseCase = fetchUseCase;
        this.thirdFlagGateway = thirdFlagGateway;
        this.secondFlagGateway = secondFlagGateway;
        this.firstFlagGateway = firstFlagGateway;
    }

    /**
     * The caller's code becomes the use case parameter, and the resulting AppConfiguration goes to
     * onSuccess. CheckoutInteractor.loadCheckout uses the same use case type but passes a fixed
     * string instead.
     */
    public void fetchByCode(@NonNull String code, @NonNull Consumer<AppConfiguration> onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeWithParam(fetchUseCase, code, onSuccess, onError);
    }

    /**
     * The Boolean comes from getAuthStateUseCase, which runs with no parameter.
     */
    public void fetchEnabledState(@NonNull Consumer<Boolean> onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(getAuthStateUseCase, onSuccess, onError);
    }

    public void fetchSettings(@NonNull Consumer<CustomerProfile> onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(userDataLoader, onSuccess, onError);
    }

    /**
     * This method writes through secondFlagGateway, not firstFlagGateway, so pick a method by the
     * gateway it calls, not by its name.
     */
    public void updateFirstFlag(boolean flag, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(secondFlagGateway, flag, action, onError);
    }

    /**
     * In the same crossed way, this method writes through firstFlagGateway. Of the three update
     * methods, only updateThirdFlag uses the gateway its name suggests.
     */
    public void updateSecondFlag(boolean flag, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(firstFlagGateway, flag, action, onError);
    }

    public void updateThirdFlag(boolean flag, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(thirdFlagGateway, flag, action, onError);
    }
}
