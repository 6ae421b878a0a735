/*
 * The file is read at most once per instance, on start or on the first config read, and the result
 * is cached in current. Setting config replaces the cache and then rewrites or deletes the file,
 * so later reads do not touch disk again.
 */
package filestore

import app.config2.EnvironmentConfigEntity
import com.google.gson.Gson
import config.ConfigRepository
import timber.log.Timber
import java.io.File

/**
 * Keeps the chosen environment as JSON in a file of the app's files directory, encrypted with
 * the ConfigRepository.
 */
class FileStoreImpl(
    fileDir: File,
    private val configRepository: ConfigRepository
) : DebugDataSource {

    private val file = File(fileDir, "environment_config")
    private val gson = Gson()
    private var loaded = false
    private var current: EnvironmentConfigEntity? = null

    override var config: EnvironmentConfigEntity?
        get() {
            if (!loaded) load()
            return current
        }
        set(value) {
            current = value
            loaded = true
            if (value == null) {
                file.delete()
            } else {
                // When encrypt returns null, an empty string is written in place of the encrypted
                // JSON.
                file.writeText(configRepository.encrypt(gson.toJson(value)) ?: "")
            }
        }

    override fun getGoogleSignInClientId(): String = config?.googleSignInClientId ?: ""

    override fun start() {
        load()
    }

    /**
     * A missing or unreadable file leaves no environment chosen.
     */
    private fun load() {
        // Set before reading, so a failed read is not retried on the next getter call.
        loaded = true
        current = try {
            if (file.exists()) {
                configRepository.decrypt(file.readText())?.let { gson.fromJson(it, EnvironmentConfigEntity::class.java) }
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
