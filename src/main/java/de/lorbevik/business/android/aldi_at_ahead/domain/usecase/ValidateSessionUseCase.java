/*
 * Loads offers for a screen context through AdobeTargetUtils.INSTANCE.loadOffers. It passes
 * whether UserSession currently holds a session and null for the third argument, and returns that
 * Single unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.data.source.UserSession;

import app.domain.model.BaseModel;

import app.usecase3.ParameterizedSingleUseCase;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils;

import io.reactivex.Single;

import javax.inject.Inject;

public class ValidateSessionUseCase implements ParameterizedSingleUseCase<ScreenContext, BaseModel> {

    @NonNull
    private final UserSession locationRepository;

    @Inject
    public ValidateSessionUseCase(@NonNull UserSession locationRepository) {
        this.locationRepository = locationRepository;
    }

    @Override
    @NonNull
    public Single<BaseModel> execute(@NonNull ScreenContext screenContext) {
        // getSession() is read once, when execute() is called, so the flag reflects that moment
        // rather than the time of subscription.
        return AdobeTargetUtils.INSTANCE.loadOffers(screenContext, locationRepository.getSession() != null, null);

    }
}
