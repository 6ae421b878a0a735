/*
 * Checks that maxBy and minBy pick by the comparator, return the first operand when both compare
 * equal, and reject a null comparator with a NullPointerException.
 */
package functions;

import static org.junit.Assert.assertSame;

import java.util.Comparator;

import org.junit.Test;

public class ExtremeCombinerTest {

    private static final Comparator<String> BY_LENGTH = Comparator.comparingInt(String::length);

    @Test
    public void maxAndMinPickByComparatorAndKeepTheFirstOperandOnTies() {
        // new String makes two distinct objects of equal length, so assertSame can tell which
        // operand came back.
        String first = new String("ab");
        String second = new String("cd");

        assertSame("abc", ExtremeCombiner.Factory.maxBy(BY_LENGTH).combine("ab", "abc"));
        assertSame("a", ExtremeCombiner.Factory.minBy(BY_LENGTH).combine("ab", "a"));
        assertSame(first, ExtremeCombiner.Factory.maxBy(BY_LENGTH).combine(first, second));
        assertSame(first, ExtremeCombiner.Factory.minBy(BY_LENGTH).combine(first, second));
    }

    @Test(expected = NullPointerException.class)
    public void aNullComparatorIsRejected() {
        ExtremeCombiner.Factory.maxBy(null);
    }
}
