package basketmodels

// BasketPresenter's name for a basket line's additional service
typealias AdditionalServiceViewModel = app.models.BasketAdditionalServiceViewModel
