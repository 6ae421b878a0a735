package account;

import account.presenter.MyAccountFragment;

/**
 * FragmentComponent implements this to inject MyAccountFragment.
 */
public interface AccountInjector {

  void inject(MyAccountFragment myAccountFragment);
}
