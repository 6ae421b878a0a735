/*
 * Empty final class with no members; it only declares a type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

public final class PreiskickPlaceholder {
}
