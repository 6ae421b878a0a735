package app.account

import app.consent.CustomerProfile
import app.usecase3.SingleUseCase

/**
 * Loads the signed-in customer's profile (AuthUseCase).
 */
interface UserDataLoader : SingleUseCase<CustomerProfile>
