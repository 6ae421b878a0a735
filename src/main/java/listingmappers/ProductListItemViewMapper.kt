package listingmappers

// BasketPresenter's name for the product listing mapper
typealias ProductListItemViewMapper = app.listing3.ProductListingMapper
