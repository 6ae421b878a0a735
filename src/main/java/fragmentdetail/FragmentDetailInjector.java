package fragmentdetail;

/**
 * FragmentComponent implements this. No fragment of this version is injected through it, so it
 * declares no inject method.
 */
public interface FragmentDetailInjector {
}
