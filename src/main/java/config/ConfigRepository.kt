package config

/**
 * Encrypts the values the app keeps in its preferences. Null passes through as null.
 */
interface ConfigRepository {

    fun encrypt(value: String?): String?

    fun decrypt(value: String?): String?

    /** encrypt and decrypt under the names UserRepositoryImpl calls them. */
    fun encode(value: String?): String? = encrypt(value)

    fun decode(value: String?): String? = decrypt(value)
}
