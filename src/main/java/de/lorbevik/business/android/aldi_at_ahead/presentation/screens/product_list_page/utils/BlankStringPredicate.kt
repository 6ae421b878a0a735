/*
 * Adapts PriceHtmlUtils.isNotNullOrEmpty into a (String) -> Boolean function object, so it can be
 * passed wherever a string predicate is expected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils

object BlankStringPredicate : (String) -> Boolean {

    override fun invoke(text: String): Boolean = PriceHtmlUtils.isNotNullOrEmpty(text)
}
