package wishlistmodels

// BasketPresenter's name for the guest wishlist capacity answer
typealias WishlistCapacity = app.mylist.model.AddToBasketResult
