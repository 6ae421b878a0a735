package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.greeting.HomeConfigurationModel

/** Sets [username] on the configuration and returns it. */
internal val UsernameApplier: (HomeConfigurationModel, String) -> HomeConfigurationModel =
    { configuration, username ->
        configuration.username = username
        configuration
    }
