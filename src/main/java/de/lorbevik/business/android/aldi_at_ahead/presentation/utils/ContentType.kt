/*
 * Names three kinds of content: products, recipes and stores.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

enum class ContentType {
    PRODUCT, RECIPE, STORE
}
