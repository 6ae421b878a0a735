package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

// The basket rows name the stock states AvailabilityStatus
typealias AvailabilityStatus = StockStatus
