package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv

/**
 * The reply of the review service's user authentication; its content is not read.
 */
class BvAuthResponse
