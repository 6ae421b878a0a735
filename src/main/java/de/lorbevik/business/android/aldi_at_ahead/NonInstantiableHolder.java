/*
 * Declares a class with no members whose private constructor blocks instantiation from outside.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class NonInstantiableHolder {
    private NonInstantiableHolder() {}
}
