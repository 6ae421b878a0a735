package app.account

import app.consent.CustomerProfile
import app.usecase3.SingleUseCase

/**
 * Loads the customer profile kept on the device (GetCartUseCase): empty for a guest.
 */
interface UserDataLoader : SingleUseCase<CustomerProfile>
