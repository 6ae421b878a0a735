/*
 * Turns a map entry into "key:value" text, with a colon and no spaces; for example, key size and
 * value M give size:M.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

object EntryFormatter : (Map.Entry<String, String>) -> String {

    override fun invoke(entry: Map.Entry<String, String>) =
        String.format("%s:%s", entry.key, entry.value)
}
