/*
 * A static helper that builds a new AccessibilityEvent of the given event type through its
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

import android.view.accessibility.AccessibilityEvent;

public final class PerformSearchAccessibility {

    public static AccessibilityEvent createAccessibilityEvent(int eventType) {
        return new AccessibilityEvent(eventType);
    }
}
