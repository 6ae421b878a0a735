package language;

import app.language.LanguageSelectionFragment;

/**
 * FragmentComponent implements this to inject LanguageSelectionFragment.
 */
public interface LanguageFragmentInjector {
    void inject(LanguageSelectionFragment fragment);
}
