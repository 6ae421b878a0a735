/*
 * Keeps one process-wide list of ProductDetailsObserver callbacks and calls each of them, in list
 * order, on notifyObservers. At most one ProductDetailsFragment is held at a time: registering
 * another fragment replaces the earlier one in place, while observers of any other type are
 * appended. clearObservers empties the list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsObserverRegistry {

    /**
     * Created lazily by getInstance and kept for the life of the process, along with every
     * observer it holds.
     */
    static ProductDetailsObserverRegistry instance;

    List<ProductDetailsObserver> observers = new ArrayList<ProductDetailsObserver>();

    /**
     * ProductDetailsObserver registry is a singleton class
     */
    private ProductDetailsObserverRegistry(){}

    public static ProductDetailsObserverRegistry getInstance() {
        if (instance == null) {
            instance = new ProductDetailsObserverRegistry();
        }
        return instance;
    }

    /**
     * Given [fragment A, observer B], registering fragment C gives [C, B], keeping A's position;
     * registering B again gives [C, B, B], since only fragments are matched.
     */
    public void registerObserver(ProductDetailsObserver productDetailsObserver) {
        List<ProductDetailsObserver> existingObservers = Stream.of(observers).filter(
                existingObserver -> isSameKind(productDetailsObserver, existingObserver))
                .collect(Collectors.toList());
        if (existingObservers.size() > 0) {
            observers.set(observers.indexOf(existingObservers.get(0)), productDetailsObserver);
        } else {
            observers.add(productDetailsObserver);
        }
    }

    /**
     * Two observers count as the same kind only when both are ProductDetailsFragment instances; no
     * other type is ever matched.
     */
    private static boolean isSameKind(ProductDetailsObserver newObserver, ProductDetailsObserver existingObserver) {
        return newObserver instanceof ProductDetailsFragment
                && existingObserver instanceof ProductDetailsFragment;
    }

    /**
     * An observer registered twice is called twice.
     */
    public void notifyObservers() {
        Stream.of(observers).forEach(ProductDetailsObserverRegistry::notifyObserver);
    }

    private static void notifyObserver(ProductDetailsObserver productDetailsObserver) {
        productDetailsObserver.onObserverNotified();
    }

    public void clearObservers() {
        if (observers != null) {
            observers.clear();
        }
    }
}
