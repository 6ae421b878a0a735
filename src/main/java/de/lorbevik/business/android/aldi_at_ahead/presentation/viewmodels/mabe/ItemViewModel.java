package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.databinding.BaseObservable;

/**
 * View model of one icon-and-label row (product images, documents); the row binding observes it.
 */
public class ItemViewModel extends BaseObservable {
}
