package reactive;

/**
 * Supplies the upstream source; callers obtain it through createFlowable.
 */
public interface FlowableProvider<T> {

	io.reactivex.f<T> createFlowable();
}
