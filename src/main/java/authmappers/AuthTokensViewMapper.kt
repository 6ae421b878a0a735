package authmappers

// BasketPresenter's name for the auth tokens mapper
typealias AuthTokensViewMapper = viewmapper.AuthTokensViewMapper
