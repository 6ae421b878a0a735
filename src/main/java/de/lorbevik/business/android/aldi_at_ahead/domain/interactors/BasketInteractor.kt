package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

// BasketPresenter's name for the cart interactor
typealias BasketInteractor = CartInteractor2
