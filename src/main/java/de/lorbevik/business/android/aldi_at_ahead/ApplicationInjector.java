/*
 * Declares the members-injection call that fills an application's @Inject fields.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public interface ApplicationInjector {
    void injectApplication(BaseAldiApplication application);
}
