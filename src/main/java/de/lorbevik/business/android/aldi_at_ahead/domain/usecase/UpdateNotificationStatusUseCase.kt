/*
 * Reads and writes the notification setting through PreferenceSource. It serves both as a
 * SingleUseCase returning isEnabled and as a ParameterizedCompletableUseCase that sets it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.api.PreferenceSource
import app.usecase3.ParameterizedCompletableUseCase
import app.usecase3.SingleUseCase

class UpdateNotificationStatusUseCase @Inject constructor(private val updateNotificationStatusRepository: PreferenceSource) :
    SingleUseCase<Boolean>, ParameterizedCompletableUseCase<Any> {

    /**
     * The parameter must be a Boolean; any other value throws ClassCastException here, before a
     * Completable is returned.
     */
    override fun executeWith(parameter: Any): Completable {
        return setNotificationStatus(parameter as Boolean)
    }

    fun setNotificationStatus(enabled: Boolean): Completable {
        return updateNotificationStatusRepository.setEnabled(enabled)
    }

    override fun execute(): Single<Boolean> {
        return updateNotificationStatusRepository.isEnabled()
    }
}
