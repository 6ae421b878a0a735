package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

/** The name the product-safety contact screen (app.manufacturer) reads this view model under. */
typealias ProductSafetyContactViewModel = ProductSafetyContactInformationViewModel
