package product

// The details carousel's name for the product tile holder
typealias ProductCarouselItemViewHolder = app.presentation.listing.ProductViewHolder
