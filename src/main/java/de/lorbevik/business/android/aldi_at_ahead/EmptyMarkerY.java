/*
 * Declares an empty final class; it has no fields or methods.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class EmptyMarkerY {}
