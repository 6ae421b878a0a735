/*
 * Checks that AztecWriter encodes only the AZTEC format. A request larger than the code gets
 * exactly the requested size, and a zero or too-small request falls back to the code's own square
 * size.
 */
package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class AztecWriterTest {

    private final AztecWriter writer = new AztecWriter();

    @Test
    public void matrixFillsTheRequestAndNeverShrinksBelowTheCode() {
        BitMatrix sized = writer.encode("4006381333931", BarcodeFormat.AZTEC, 100, 80);
        assertEquals(100, sized.getWidth());
        assertEquals(80, sized.getHeight());

        // Width and height 0 ask for no size, so the matrix has the code's natural size.
        BitMatrix natural = writer.encode("4006381333931", BarcodeFormat.AZTEC, 0, 0);
        assertEquals(natural.getWidth(), natural.getHeight());
        // A 1x1 request is smaller than the code, so it gets the same width as the 0x0 request.
        assertEquals(natural.getWidth(), writer.encode("4006381333931", BarcodeFormat.AZTEC, 1, 1).getWidth());
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherFormatsAreRefused() {
        writer.encode("4006381333931", BarcodeFormat.QR_CODE, 100, 100);
    }
}
