/*
 * Registers a user by handing the CreateUserParameter straight to UserRegistrationApi.createUser
 * and returning its Completable; nothing is checked or mapped here, so completion and errors come
 * only from that call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import io.reactivex.Completable
import javax.inject.Inject
import network.api.UserRegistrationApi
import app.usecase3.ParameterizedCompletableUseCase

class CreateUserUseCase @Inject constructor(private val createUserRepository: UserRegistrationApi) :
    ParameterizedCompletableUseCase<CreateUserParameter> {

    override fun executeWith(parameter: CreateUserParameter): Completable {
        return createUserRepository.createUser(parameter)
    }
}
