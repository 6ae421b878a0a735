/*
 * Dagger MembersInjector for PushNotificationService. The static injectUseCase writes the language
 * use case straight into the service's field, while injectMembers leaves the instance untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;

public final class PushNotificationServiceMembersInjector implements
        MembersInjector<PushNotificationService> {

    public static void injectUseCase(PushNotificationService instance, LanguageSelectionUseCase languageSelectionUseCase) {
        instance.languageSelectionUseCase = languageSelectionUseCase;
    }

    @Override
    public void injectMembers(PushNotificationService instance) {
        // The use case is set through injectUseCase
    }
}
