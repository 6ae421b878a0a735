package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh

/**
 * Marker interface for signaling refresh
 *
 */
interface RefreshEvent
