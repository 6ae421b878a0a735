package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import network.api.BasketRepository
import app.usecase3.SingleUseCase

class GetAuthStateUseCase @Inject constructor(private val authRepository: BasketRepository) :
    SingleUseCase<Boolean> {

    /**
     * The Boolean from hasSession is returned as is, without mapping.
     */
    override fun execute(): Single<Boolean> {
        return authRepository.hasSession()
    }
}
