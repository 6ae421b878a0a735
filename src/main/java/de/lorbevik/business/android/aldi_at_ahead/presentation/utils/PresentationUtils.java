/*
 * An empty final class with no members, so nothing can subclass it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

public final class PresentationUtils {}
