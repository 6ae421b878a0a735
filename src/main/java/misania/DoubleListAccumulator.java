/*
 * Boxes each double and appends it to the container, which must be an ArrayList<Double>.
 */
package misania;

import java.util.ArrayList;

import com.annimon.stream.function.ObjDoubleConsumer;

public final class DoubleListAccumulator implements ObjDoubleConsumer {

    @Override
    public final void accept(Object list, double value) {
        ((ArrayList<Double>)list).add(Double.valueOf(value));
    }
}
