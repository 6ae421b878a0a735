/*
 * Declares the single entry point that fills a PreiskickFragment's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

public interface PreiskickComponent {

    void inject(PreiskickFragment fragment);

}
