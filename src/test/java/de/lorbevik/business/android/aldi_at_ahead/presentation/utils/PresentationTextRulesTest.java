/*
 * Pins small presentation helpers. DisplayUtils.getAttachmentType finds a known type inside a
 * content-type string, ignoring case. PriceHtmlUtils joins entries as HTML, splits URLs at the
 * query and the path, normalises line breaks and marks matches with colour spans.
 * DrawableUtils.setTextColorSafe falls back to a given colour when the colour string is not
 * accepted. The tests run under a plain Application with Robolectric's text views.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.media.MimeType;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresentationTextRulesTest {

    @Test
    public void attachmentTypeIsTheFirstTypeContainedIgnoringCase() {
        // Case is ignored, and the parameter after ';' does not stop the match.
        assertEquals(MimeType.APPLICATION_PDF, DisplayUtils.getAttachmentType("Application/PDF;charset=x"));
        assertEquals(MimeType.IMAGE_PNG, DisplayUtils.getAttachmentType("image/png"));
        assertEquals(MimeType.UNKNOWN, DisplayUtils.getAttachmentType("text/plain"));
        // An empty string gives UNKNOWN, not an error.
        assertEquals(MimeType.UNKNOWN, DisplayUtils.getAttachmentType(""));
    }

    @Test
    public void htmlListSeparatesEntriesWithDoubleBreaks() {
        // Each entry is preceded by a break, so two entries give "<br>a<br><br>b".
        assertEquals("<br>a<br><br>b", PriceHtmlUtils.joinAsHtmlList(Arrays.asList("a", "b")));
        // An empty list still gives one "<br>", while null gives an empty string.
        assertEquals("<br>", PriceHtmlUtils.joinAsHtmlList(Collections.emptyList()));
        assertEquals("", PriceHtmlUtils.joinAsHtmlList(null));
    }

    @Test
    public void urlHelpersSplitOnQueryAndPath() {
        // "product" counts before '?' only in the first URL; in the second it appears only in the
        // query.
        assertTrue(PriceHtmlUtils.matchesBeforeQuery("shop/product?x=1", "product"));
        assertFalse(PriceHtmlUtils.matchesBeforeQuery("shop/list?product=1", "product"));
        assertTrue(PriceHtmlUtils.matchesAfterQuery("shop/list?product=1", "product"));
        // A trailing slash is ignored, so "a/b/" gives "b".
        assertEquals("b", PriceHtmlUtils.lastPathSegment("a/b/"));
        // The Java literal holds a backslash followed by n, not a newline; it becomes "<br>" and
        // the trailing carriage return is dropped.
        assertEquals("a<br>b", PriceHtmlUtils.normalizeLineBreaks("a\\nb\r"));
    }

    @Test
    public void aThreeDigitColourTakesTheFallbackAndAOneLetterMatchIsMarked() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // A three-digit colour is not accepted, so the fallback blue is used.
        DrawableUtils.setTextColorSafe(text, "#FFF", Color.BLUE);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        // A six-digit colour is applied as given.
        DrawableUtils.setTextColorSafe(text, "#FF0000", Color.BLUE);
        assertEquals(Color.RED, text.getCurrentTextColor());
        // A one-letter query on a one-letter text gives one ForegroundColorSpan over position 0 to
        // 1.
        assertEquals(1, PriceHtmlUtils.highlightOccurrences(RuntimeEnvironment.getApplication(), "a", "a")
                .getSpans(0, 1, ForegroundColorSpan.class).length);
    }
}
