/*
 * Final class with no fields or methods, so it cannot be extended.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public final class EmptyHolder {
}
