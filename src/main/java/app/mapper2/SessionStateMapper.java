/*
 * Combines app configuration with four caller-supplied login booleans into an AccountFlags value.
 * Three config switches are copied through and also OR-ed into one feature flag. That flag then
 * splits the non-registration case into two mutually exclusive flags. Each result depends only on
 * the arguments.
 */
package app.mapper2;

import app.config.AppConfiguration;
import account.AccountFlags;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class SessionStateMapper {

    @Inject
    public SessionStateMapper() {
    }

    @NonNull
    public AccountFlags map(@NonNull final AppConfiguration config, final boolean isLoginMenuShown,
                            final boolean isCustomerAccountNumberLogin, final boolean isRegisteringNewUser,
                            final boolean isCommunityAccountRequired) {

        // True if any one of the three config switches is on.
        final boolean hasExpensiveFeature = config.isSharingEnabled() || config.isStoreLocatorEnabled() || config.isCookieBannerEnabled();

        // With neither registration input set, exactly one of isPrimeActive and isPrimeInactive is
        // true, chosen by hasExpensiveFeature; with either set, both are false and
        // allowsRegistration is true. Example: sharing on and no registration gives active true,
        // inactive false and standard true.
        final boolean isPrimeActive = hasExpensiveFeature && !isCommunityAccountRequired && !isRegisteringNewUser;
        final boolean isPrimeInactive = !hasExpensiveFeature && !isCommunityAccountRequired && !isRegisteringNewUser;
        final boolean allowsRegistration = isCommunityAccountRequired || isRegisteringNewUser;
        final boolean isStandardRegistration = !isCommunityAccountRequired && !isRegisteringNewUser;

        return new AccountFlags(
                config.isSharingEnabled(),
                config.isStoreLocatorEnabled(),
                config.isCookieBannerEnabled(),
                isCustomerAccountNumberLogin,
                hasExpensiveFeature,
                isPrimeActive,
                isPrimeInactive,
                allowsRegistration,
                isStandardRegistration,
                isLoginMenuShown);
    }
}
