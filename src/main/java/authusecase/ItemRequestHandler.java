package authusecase;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedSingleUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest;

import io.reactivex.Single;

import javax.inject.Inject;

import network.api.BasketRepository;

import model.ApiResponse;

/**
 * Takes a social auth request and answers with an ApiResponse. All the work is passed to the
 * basket repository's loginSocialUser call.
 */
public class ItemRequestHandler implements ParameterizedSingleUseCase<SocialAuthRequest, ApiResponse> {

    @NonNull
    private BasketRepository basketRepository;


    @Inject
    public ItemRequestHandler(@NonNull BasketRepository basketRepository) {
        this.basketRepository = basketRepository;
    }

    @NonNull
    @Override
    public Single<ApiResponse> execute(@NonNull SocialAuthRequest socialAuthRequest) {
        return basketRepository.loginSocialUser(socialAuthRequest);
    }
}
