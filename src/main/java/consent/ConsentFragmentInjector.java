package consent;

import app.marketing.consent.MarketingConsentFragment;

/**
 * FragmentComponent implements this to inject MarketingConsentFragment.
 */
public interface ConsentFragmentInjector {
    void inject(MarketingConsentFragment fragment);
}
