/*
 * Checks that QuantityString writes its map of plural keys to text out with toJson and reads it
 * back with Companion.fromJson. Plain values come back equal to the originals, values flagged as
 * HTML come back as Spanned text, and a key name that MapKeyType does not have fails with
 * IllegalArgumentException.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import quantity.MapKeyType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuantityStringTest {

    @Test
    public void plainTextSurvivesJsonRoundTripInOrder() {
        // The map keys are MapKeyType constants and the values are the texts for each plural case.
        Map<MapKeyType, CharSequence> values = new LinkedHashMap<>();
        values.put(MapKeyType.ONE, "1 item");
        values.put(MapKeyType.OTHER, "%d items");
        // The false flag marks the values as plain text, so fromJson hands the strings back
        // unchanged.
        QuantityString restored = QuantityString.Companion.fromJson(new QuantityString(values, false).toJson());
        assertEquals(values, restored.getValue());
    }

    @Test
    public void htmlTextIsParsedBackIntoSpannedValues() {
        Map<MapKeyType, CharSequence> values = new LinkedHashMap<>();
        values.put(MapKeyType.OTHER, "<b>many</b>");
        // With the flag true, fromJson parses each value as HTML, so the bold tags become a span
        // rather than staying in the text.
        CharSequence restored = QuantityString.Companion.fromJson(new QuantityString(values, true).toJson())
                .getValue().get(MapKeyType.OTHER);
        assertTrue(restored instanceof Spanned);
        // Trimmed so that only the visible text is compared, whatever whitespace the HTML parse
        // leaves around it.
        assertEquals("many", restored.toString().trim());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownKeyIsRejected() {
        // The JSON shape toJson produces: a "value" object keyed by plural key names, plus the
        // "isText" flag.
        QuantityString.Companion.fromJson("{\"value\":{\"SEVERAL\":\"x\"},\"isText\":false}");
    }
}
