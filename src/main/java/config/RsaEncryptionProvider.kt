package config

import android.content.Context
import de.lorbevik.business.android.aldi_at_ahead.utils.SecureAuthStore
import java.io.File
import javax.inject.Inject

/**
 * [ConfigRepository] over the key store backed [SecureAuthStore]; also reads and writes the
 * encrypted list files.
 */
class RsaEncryptionProvider @Inject constructor(private val secureAuthStore: SecureAuthStore) : ConfigRepository {

    override fun encrypt(value: String?): String? = value?.let { secureAuthStore.encrypt(it) }

    override fun decrypt(value: String?): String? = value?.let { secureAuthStore.decrypt(it) }

    /**
     * Null when the file is missing or cannot be decrypted.
     */
    fun readDecrypted(context: Context, dir: File, name: String): String? =
        secureAuthStore.readEncryptedFile(context, dir, name)

    fun writeEncrypted(context: Context, dir: File, name: String, content: String) {
        secureAuthStore.writeEncryptedFile(context, dir, name, content)
    }
}
