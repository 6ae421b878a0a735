/*
 * Supplies an RxJava Flowable of T on demand through createFlowable.
 */
package reactive;

public interface FlowableProvider<T> {

	io.reactivex.Flowable<T> createFlowable();
}
