package account;

import javax.inject.Inject;

/**
 * Injected into the search tab presenter for the store-locator tracking check; the presenter calls
 * no member of it.
 */
public class CheckStoreLocatorTrackingEnabled {

    @Inject
    public CheckStoreLocatorTrackingEnabled() {
    }
}
