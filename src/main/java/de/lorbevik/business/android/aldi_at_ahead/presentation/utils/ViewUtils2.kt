/*
 * Two view helpers: one hides the soft keyboard and removes the view's focus, the other tells
 * whether the app configuration has a navigation entry with the basket screen's key.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.AppConfiguration
import com.annimon.stream.Stream

object ViewUtils2 {

    fun hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * Returns false for a null config, for a null or empty navigation list, or when no entry's key
     * equals AppScreen.BASKET.key.
     */
    fun hasBasketTab(config: AppConfiguration?): Boolean {
        return config?.navigationModels?.let {
            it.isNotEmpty() && Stream.of(it).filter { nav -> nav.key.contentEquals(AppScreen.BASKET.key) }.toList()
                ?.isNotEmpty() ?: false
        } ?: false
    }
}
