package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

// BasketPresenter's names for the stock states and the text checks
typealias StockType = StockStatus
typealias TextHelper = PriceHtmlUtils
