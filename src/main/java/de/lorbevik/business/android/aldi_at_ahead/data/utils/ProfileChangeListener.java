/*
 * Single-method callback interface that receives a notification whenever profile data has changed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface ProfileChangeListener {
    void onProfileChanged();
}
