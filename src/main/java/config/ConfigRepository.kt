package config

/**
 * Encrypts the values the app keeps in its preferences. Null passes through as null.
 */
interface ConfigRepository {

    fun encrypt(value: String?): String?

    fun decrypt(value: String?): String?
}
