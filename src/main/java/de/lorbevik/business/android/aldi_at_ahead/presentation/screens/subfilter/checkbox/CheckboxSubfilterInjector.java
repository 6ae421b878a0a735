package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

/**
 * CheckboxSubfilterBase casts generatedComponent() to this type to inject the activity.
 */
public interface CheckboxSubfilterInjector {
    void inject(CheckboxSubfilterActivity checkboxSubfilterActivity);
}
