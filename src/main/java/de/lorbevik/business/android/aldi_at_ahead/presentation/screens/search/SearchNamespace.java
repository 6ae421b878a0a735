/*
 * Final class with no members, holding no state or behavior.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

public final class SearchNamespace {
}
