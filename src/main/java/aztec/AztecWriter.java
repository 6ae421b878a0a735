/*
 * Encodes a string as an Aztec symbol and scales it into a BitMatrix at least as large as the
 * requested size. The public encode methods read the character set, the minimum error-correction
 * percentage and the layer count from optional hints. encodeAztec then checks the format and
 * passes the encoded bytes to the ZXing Encoder. renderMatrix enlarges every module of the result
 * by one whole-number factor and centres the symbol. The class keeps no state, so its methods can
 * be called in any order.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 *
 */
public final class AztecWriter implements Writer {

  private static BitMatrix encodeAztec(String contents, BarcodeFormat format,
                                       int width, int height, Charset charset, int eccPercent, int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    return renderMatrix(Encoder.encode(contents.getBytes(charset), eccPercent, layers), width, height);
  }

  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    BitMatrix input = code.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // A request smaller than the symbol, such as 0x0, gives the symbol at scale 1 with no padding.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // The smaller whole-number scale is used so that modules stay square. For a 15x15 symbol and a
    // 100x80 request, multiple is min(6, 5) = 5, which leaves (100 - 75) / 2 = 12 padding on the
    // left and (80 - 75) / 2 = 2 on top.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          // Each dark input module becomes a filled multiple-by-multiple block.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format,
                          int width, int height, Map<EncodeHintType, ?> hints) {

    // Default error correction percentage
    int eccPercent = 33;
    // Default layer count
    int layers = 0;
    // Text becomes bytes in ISO-8859-1 unless a CHARACTER_SET hint names another charset.
    Charset charset = StandardCharsets.ISO_8859_1;

    if (hints != null) {
      // First, see if there is a character set specified
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // An unknown charset name makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      // Second, see if an error correction percentage is specified
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Hint values are read through toString, so a non-numeric value raises
        // NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      // Third, see if a layer is specified
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }

    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

}
