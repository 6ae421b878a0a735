package databinding

/**
 * The username step of the registration reads its layout under this name; it is the
 * registration username binding.
 */
typealias TextFieldsBinding = RegistrationUsernameBinding
