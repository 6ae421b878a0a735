/*
 * Scores a QR module matrix, read as array[y][x] with cells compared against 1 and 0, so the mask
 * patterns can be compared. totalPenalty adds only the horizontal and vertical run scores.
 * blockPenalty, finderPenalty and balancePenalty are separate entry points, each already
 * multiplied by its own weight. isMasked gives the predicate for each of the eight mask patterns.
 */
package app.qrcode;

final class QrMaskPenalty {

    private QrMaskPenalty() {
    }

    static int totalPenalty(QrMatrix matrix) {
        // Row pass plus column pass; a module can count in both directions.
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    /**
     * For each line, finds maximal runs of equal values; a run of length n with n at least 5 adds
     * n − 2, so 5 adds 3 and 7 adds 5. In the vertical pass the array indexes swap, so i walks
     * columns.
     */
    private static int runPenalty(QrMatrix matrix, boolean horizontal) {
        int lines;
        int step;
        if (horizontal) {
            lines = matrix.getHeight();
            step = matrix.getWidth();
        } else {
            lines = matrix.getWidth();
            step = matrix.getHeight();
        }

        int penalty = 0;
        byte[][] array = matrix.getArray();
        for (int i = 0; i < lines; i++) {
            // With last at -1 and runLength at 0, the first cell always ends with runLength 1,
            // whichever branch it takes.
            byte last = -1;
            int runLength = 0;
            for (int j = 0; j < step; j++) {
                byte val = horizontal ? array[i][j] : array[j][i];
                if (val == last) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    last = val;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line is never closed by a value change, so it is
            // scored here.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    /**
     * Counts every 2×2 square of four equal values, with overlapping squares counted separately,
     * at 3 points each; a solid 3×3 area holds four such squares and scores 12.
     */
    static int blockPenalty(QrMatrix matrix) {
        int penalty = 0;

        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // Both loops stop one short so that x + 1 and y + 1 stay inside the array.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x++) {

                byte value = array[y][x];
                if (value != array[y][x + 1]) {
                    continue;
                }
                if (value != array[y + 1][x]) {
                    continue;
                }
                if (value != array[y + 1][x + 1]) {
                    continue;
                }
                penalty++;
            }
        }

        return penalty * 3;
    }

    /**
     * Treats every cell as a possible start of the 1,0,1,1,1,0,1 sequence, both across and down. A
     * match counts only if the four cells before it or the four cells after it contain no 1, and
     * each match is worth 40. Because the check ranges are clipped at the border, a match starting
     * at x = 0 always counts: its "before" range is empty, and an empty range is clear.
     */
    static int finderPenalty(QrMatrix matrix) {
        int penalty = 0;

        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] arrayY = array[y];

                // The pattern only counts when the space on one of its sides is clear of dark modules.
                boolean spaceAfter = x + 6 < width;
                if (spaceAfter
                        && arrayY[x] == 1
                        && arrayY[x + 1] == 0
                        && arrayY[x + 2] == 1
                        && arrayY[x + 3] == 1
                        && arrayY[x + 4] == 1
                        && arrayY[x + 5] == 0
                        && arrayY[x + 6] == 1
                        && (
                        isRangeClear(arrayY, x - 4, x)
                                || isRangeClear(arrayY, x + 7, x + 11))
                ) {
                    penalty++;
                }

                // Vertical pattern
                spaceAfter = y + 6 < height;
                if (spaceAfter
                        && array[y][x] == 1
                        && array[y + 1][x] == 0
                        && array[y + 2][x] == 1
                        && array[y + 3][x] == 1
                        && array[y + 4][x] == 1
                        && array[y + 5][x] == 0
                        && array[y + 6][x] == 1
                        && (
                        isColumnRangeClear(array, x, y - 4, y)
                                || isColumnRangeClear(array, x, y + 7, y + 11))
                ) {
                    penalty++;
                }
            }
        }
        return penalty * 40;
    }

    /**
     * Counts cells equal to 1, then computes |2·light − total| · 10 / total with integer division
     * and multiplies by 10. For 441 cells with 260 ones: |520 − 441| = 79, 790 / 441 = 1, giving
     * 10. A matrix with no cells divides by zero.
     */
    static int balancePenalty(QrMatrix matrix) {
        int light = 0;
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        for (int y = 0; y < height; y++) {
            byte[] arrayY = array[y];
            for (int x = 0; x < width; x++) {
                if (arrayY[x] == 1) {
                    light++;
                }
            }
        }
        int numInputModules = matrix.getHeight() * matrix.getWidth();
        return Math.abs(light * 2 - numInputModules) * 10 / numInputModules * 10;
    }

    /**
     * Returns whether mask pattern maskType (0 to 7) applies at (i, j); any other value throws
     * IllegalArgumentException.
     */
    static boolean isMasked(int maskType, int i, int j) {
        boolean isMasked;
        switch (maskType) {
            case 0:
                isMasked = ((i + j) & 0x01) == 0;
                break;
            case 1:
                isMasked = (j & 0x01) == 0;
                break;
            case 2:
                isMasked = i % 3 == 0;
                break;
            case 3:
                isMasked = (i + j) % 3 == 0;
                break;
            case 4:
                isMasked = (((j / 2) + (i / 3)) & 0x01) == 0;
                break;
            case 5:
                // temp is declared in the switch block, so cases 6 and 7 reuse it; each case
                // assigns it before reading it.
                int temp = i * j;
                // Both terms are non-negative for non-negative i and j, so the sum is zero only
                // when i·j is divisible by 6: i = 2, j = 3 is masked, while i = 2, j = 2 gives 0 +
                // 1 and is not.
                isMasked = (temp & 0x01) + (temp % 3) == 0;
                break;
            case 6:
                temp = i * j;
                isMasked = (((temp & 0x01) + (temp % 3)) & 0x01) == 0;
                break;
            case 7:
                temp = i * j;
                isMasked = (((temp % 3) + ((i + j) & 0x01)) & 0x01) == 0;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskType);
        }
        return isMasked;
    }

    /**
     * Checks the half-open range [startX, stopX) after clamping it to the row; returns true when
     * no cell equals 1, including when clamping leaves the range empty.
     */
    private static boolean isRangeClear(byte[] arrayY, int startX, int stopX) {
        startX = Math.max(startX, 0);
        stopX = Math.min(stopX, arrayY.length);

        for (int x = startX; x < stopX; x++) {
            if (arrayY[x] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the same half-open, clamped range down column x, with stopY limited to the number of
     * rows.
     */
    private static boolean isColumnRangeClear(byte[][] array, int x, int startY, int stopY) {
        startY = Math.max(startY, 0);
        stopY = Math.min(stopY, array.length);

        for (int y = startY; y < stopY; y++) {
            if (array[y][x] == 1) {
                return false;
            }
        }
        return true;
    }

}
