package stores;

import app.stores.StoreMapFragment;

/**
 * FragmentComponent implements this to inject StoreMapFragment.
 */
public interface StoresFragmentInjector {
    void inject(StoreMapFragment fragment);
}
