package category;

import app.category.CategoryFragment;

/**
 * FragmentComponent implements this to inject CategoryFragment.
 */
public interface CategoryFragmentInjector {
    void inject(CategoryFragment fragment);
}
