/*
 * Checks that TimeFormatter.formatDuration turns seconds into minutes and two-digit seconds and
 * drops any fraction.
 */
package app.video.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeFormatterTest {

    @Test
    public void formatsMinutesAndZeroPaddedSecondsTruncatingFractions() {
        // 125.7 s drops to 125 s, which is 2 min 5 s, giving "2:05".
        assertEquals("2:05", TimeFormatter.formatDuration(125.7f));
        assertEquals("0:00", TimeFormatter.formatDuration(0.9f));
        // Minutes do not roll over into hours: 3660 s is 61 min.
        assertEquals("61:00", TimeFormatter.formatDuration(3660f));
    }
}
