package usermodels

// BasketPresenter's name for the app configuration it reads the user settings from
typealias UserSettingsModel = app.config.AppConfiguration
