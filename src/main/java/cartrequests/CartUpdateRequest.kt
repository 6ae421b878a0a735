package cartrequests

// BasketPresenter's name for the cart update request
typealias CartUpdateRequest = request.AddToBasketRequest
