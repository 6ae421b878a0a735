/*
 * Declares callbacks for retry, cancel, and credentials entered as a type and a token.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

interface EntryListener {
    fun onRetry()
    fun onCredentialsEntered(type: String, token: String)
    fun onCancel()
}
