/*
 * Encodes a text as a Data Matrix symbol and returns it as a module bitmap fitted to the requested
 * width and height. encode checks its arguments and reads optional shape and size hints. It then
 * runs the ZXing steps in a fixed order: high-level encoding, symbol size lookup from the encoded
 * length, error correction, and module placement. buildMatrix wraps each data region of the placed
 * modules in its border rows and columns. scaleMatrix then enlarges that framed symbol by a whole
 * factor and centers it in the output bitmap.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import app.common.BitMatrix;
import app.qrcode.QrMatrix;

import java.util.Map;

/**
 * This object renders a Data Matrix code as a BitMatrix.
 */
public final class DataMatrixWriter implements Writer {

  /**
   * Encode use a barcode format and string content to {@link BitMatrix}
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
      Map<EncodeHintType,?> hints) {

    // The checks run in this order, so null contents fail here with a NullPointerException before
    // the format is examined.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed; scaleMatrix then returns the symbol at one pixel per module.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width +
                                         'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    // Null sizes and FORCE_NONE leave the symbol lookup unconstrained, and a hint value of another
    // type fails with a ClassCastException at its cast.
    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint)
          hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension)
          hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension)
          hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    // 1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // Each character of the high-level result is one codeword, so its length is the data capacity
    // needed; the final true makes the lookup throw instead of returning null when no symbol
    // within the hints fits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                                                                     shape,
                                                                     minSize,
                                                                     maxSize,
                                                                     true);

    // 2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    // 3. step: Module placement in Matrix
    DefaultPlacement placement =
        new DefaultPlacement(codewords,
                                                       symbolInfo.getSymbolDataWidth(),
                                                       symbolInfo.getSymbolDataHeight());
    // place must run before buildMatrix reads modules through getBit.
    placement.place();

    // 4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

  private static BitMatrix scaleMatrix(QrMatrix enlargedMatrix, int reqWidth,
                                       int reqHeight) {
    BitMatrix matrix;
    int enlargedMatrixWidth = enlargedMatrix.getWidth();
    int enlargedMatrixHeight = enlargedMatrix.getHeight();
    int width = Math.max(reqWidth, enlargedMatrixWidth);
    int height = Math.max(reqHeight, enlargedMatrixHeight);
    int matrixWidth = reqWidth;
    int matrixHeight = reqHeight;

    // The scale is the largest whole factor that fits both axes, and the padding centers the
    // result, with any odd leftover pixel on the right or bottom. Example: a 10x10 symbol
    // requested at 35x25 gives scale min(3, 2) = 2, leftPadding (35 - 20) / 2 = 7 and topPadding
    // (25 - 20) / 2 = 2.
    int scale = Math.min(width / enlargedMatrixWidth, height / enlargedMatrixHeight);
    int leftPadding = (width - enlargedMatrixWidth * scale) / 2;
    int topPadding = (height - enlargedMatrixHeight * scale) / 2;

    // manual enlargement is required
    if (reqHeight < enlargedMatrixHeight || reqWidth < enlargedMatrixWidth) {
      // If either requested side is smaller than the symbol, the scale is already 1 and the output
      // takes the symbol's own size with no padding. For example, a request of 8x40 for a 10x10
      // symbol gives a 10x10 result, and the larger requested height is ignored.
      matrixWidth = enlargedMatrixWidth;
      matrixHeight = enlargedMatrixHeight;
      leftPadding = 0;
      topPadding = 0;
    }

    matrix = new BitMatrix(matrixWidth, matrixHeight);

    // Make it all white
    matrix.clear();

    // Builds a matrix of the requested size
    for (int inputY = 0, outputY = topPadding; inputY < enlargedMatrixHeight;
         inputY++, outputY += scale) {
      for (int inputX = 0, outputX = leftPadding; inputX < enlargedMatrixWidth;
           inputX++, outputX += scale) {
        // Each set module becomes a scale-by-scale block at its padded position; everything else
        // stays clear.
        if (enlargedMatrix.get(inputX, inputY) == 1) {
          matrix.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return matrix;
  }

  /**
   * Border modules and data modules go into one frame matrix through the shared counters matrixY
   * and frameX, which step past each border module, so the order of writes below must not change.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int reqWidth, int reqHeight) {
    int matrixWidthWithoutFrame = symbolInfo.getSymbolDataWidth();
    int matrixHeightWithoutFrame = symbolInfo.getSymbolDataHeight();

    QrMatrix frame = new QrMatrix(symbolInfo.getSymbolWidth(),
                                                   symbolInfo.getSymbolHeight());

    int matrixY = 0;
    int frameY;
    int frameX;
    int matrixX;
    // Example for one 8x8 region in a 10x10 symbol: y = 0 first writes an alternating row at
    // matrixY 0, then data row 0 at matrixY 1 as a set column, eight data bits and a last column
    // set only on even y; after y = 7 a fully set row goes to matrixY 9.
    for (int y = 0; y <  matrixHeightWithoutFrame; y++) {
      // Fill frame
      if ((y % symbolInfo.matrixHeight) == 0) {
        // At the first data row of each region row, a border row is written above it, alternating
        // set and clear and starting with set at column 0.
        frameX = 0;

        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          frame.set(frameX, matrixY, (x % 2) == 0);
          frameX++;
        }
        matrixY++;
      }
      frameX = 0;

      for (int x = 0; x < matrixWidthWithoutFrame; x++) {
        // Fill frame
        if ((x % symbolInfo.matrixWidth) == 0) {
          // Left border column of each region, always set.
          frame.set(frameX, matrixY, true);
          frameX++;
        }

        frame.set(frameX, matrixY, placement.getBit(x, y));
        frameX++;

        // Fill frame
        if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          // Right border column of each region, set only on even data rows.
          frame.set(frameX, matrixY, (y % 2) == 0);
          frameX++;
        }
      }
      matrixY++;
      // Fill frame
      if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        // After the last data row of each region row, a fully set border row closes it.
        matrixX = 0;

        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          frame.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    return scaleMatrix(frame, reqWidth, reqHeight);
  }

}
