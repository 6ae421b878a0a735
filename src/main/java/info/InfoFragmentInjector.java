package info;

/**
 * FragmentComponent implements this to inject InfoFragment.
 */
public interface InfoFragmentInjector {

  void inject(InfoFragment infoFragment);
}
