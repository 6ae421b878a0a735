package authviewmodels

// BasketPresenter's name for the auth tokens view model
typealias AuthViewModel = viewmodel.AuthViewModel
