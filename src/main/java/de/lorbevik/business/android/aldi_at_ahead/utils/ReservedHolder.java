/*
 * Empty final class with no members, state or behavior.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public final class ReservedHolder {
}
