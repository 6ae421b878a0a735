package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates;

/**
 * HiltSalesDatesFragmentBase.inject() casts generatedComponent() to this type.
 */
public interface SalesDatesFragmentInjector {
    void inject(ZenneTixSalesDatesFragment zenneTixSalesDatesFragment);
}
