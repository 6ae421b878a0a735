/*
 * Computes Reed-Solomon error-correction symbols over a GaloisField and writes them into the tail
 * of the caller's array, in place. Generator polynomials are built on demand and cached by degree,
 * so later encodes with the same or a smaller count reuse earlier work.
 */
package app.errorcorrection;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

    private final GaloisField field;
    /**
     * Index d holds the generator of degree d, and each entry is the previous one times a single
     * linear factor, so the list only grows.
     */
    private final List<Polynomial> generators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.generators = new ArrayList<>();
        generators.add(new Polynomial(field, new int[] { 1 }));
    }

    private Polynomial buildGenerator(int degree) {
        if (degree >= generators.size()) {
            Polynomial lastGenerator = generators.get(generators.size() - 1);
            for (int d = generators.size(); d <= degree; d++) {
                // Degree d adds the factor with constant coefficient exp(d - 1 + generator base);
                // built from scratch with base 0, degree 3 uses exp(0), exp(1) and exp(2).
                Polynomial nextGenerator = lastGenerator.multiply(new Polynomial(field, new int[] {
                        1,
                        field.exp(d - 1 + field.getGeneratorBase())
                }));
                generators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return generators.get(degree);
    }

    public void encode(int[] data, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        Polynomial generator = buildGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
        Polynomial info = new Polynomial(field, infoCoefficients);
        // Shifting by ecBytes empties the low ecBytes positions, so the remainder of the division
        // fits exactly there.
        info = info.multiplyByMonomial(ecBytes, 1);
        Polynomial remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // The remainder can come back shorter than ecBytes; with ecBytes 10 and 8 coefficients,
        // two zeros are written first so the symbols stay right-aligned.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            data[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
