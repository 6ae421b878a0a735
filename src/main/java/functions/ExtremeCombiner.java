package functions;

import java.util.Comparator;

/**
 * Represents an operation on two operands of the same type, producing a result of that type.
 *
 * @param <T> the type of the operands and of the result
 */
public interface ExtremeCombiner<T> extends BiCombiner<T, T, T> {

    /**
     * Holds static factories only; the private constructor prevents instances.
     */
    class Factory {
        private Factory() {
        }

        // Returns the greater element according to the comparator; the first one on ties.
        public static <T> ExtremeCombiner<T> maxBy(Comparator<? super T> comparator) {
            com.annimon.stream.Objects.requireNonNull(comparator);
            return new ExtremeCombiner<T>() {
                @Override
                public T combine(T first, T second) {
                    // Using >= keeps the first operand on ties, so reducing a sequence yields the
                    // earliest of several equal maxima.
                    return comparator.compare(first, second) >= 0 ? first : second;
                }
            };
        }

        // Returns the smaller element according to the comparator; the first one on ties.
        public static <T> ExtremeCombiner<T> minBy(Comparator<? super T> comparator) {
            com.annimon.stream.Objects.requireNonNull(comparator);
            return new ExtremeCombiner<T>() {
                @Override
                public T combine(T first, T second) {
                    // Using <= keeps the first operand on ties; with < the later of two equal
                    // elements would win.
                    return comparator.compare(first, second) <= 0 ? first : second;
                }
            };
        }
    }
}
