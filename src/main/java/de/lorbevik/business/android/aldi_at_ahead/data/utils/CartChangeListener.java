/*
 * Single-method callback interface that receives a notification whenever the cart has changed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface CartChangeListener {
    void onCartChanged();
}
