package app.domain;

import androidx.annotation.Nullable;

/**
 * The answer to a PIN status check: the server time stamp of the answer, which the voucher screen
 * compares with its stored lock date.
 */
public class PinValidationResult {

    @Nullable
    private final String code;

    public PinValidationResult(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public String getCode() {
        return code;
    }
}
