package app.hilt.fragment;

/**
 * Component entry point used to inject the fields of a StoreDetailFragment.
 */
public interface FragmentInjectorComponent {
    // Injects the dependencies of a StoreDetailFragment.
    void injectFragment(StoreDetailFragment storeDetailFragment);
}
