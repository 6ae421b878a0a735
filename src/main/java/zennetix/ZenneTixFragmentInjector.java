package zennetix;

import app.zennetix.ZenneTixFragment;

/**
 * FragmentComponent implements this to inject ZenneTixFragment.
 */
public interface ZenneTixFragmentInjector {
    void inject(ZenneTixFragment fragment);
}
