package functions;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 *
 * @param <T> the type of the input to the predicate
 */
public interface ItemPredicate<T> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
     */
    boolean test(T value);


    /**
     * Holder for static helpers; the private constructor prevents instances.
     */
    class Negation {

        private Negation() {
        }

        /**
         * Returns a negated predicate.
         *
         * @param predicate predicate to negate.
         * @param <T>       the type of the input to the predicate
         * @return negated predicate.
         */
        public static <T> ItemPredicate<T> negate(final ItemPredicate<? super T> predicate) {
            // Takes a predicate over a supertype, so a predicate over Object can be negated for
            // any T.
            return new ItemPredicate<T>() {
                @Override
                public boolean test(T value) {
                    // The wrapped predicate is evaluated on every call; nothing is cached.
                    return !predicate.test(value);
                }
            };
        }
    }
}
