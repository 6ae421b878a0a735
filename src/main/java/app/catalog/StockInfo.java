/*
 * Holds a stock count, an optional id and message, and a Status decoded from one-letter codes by
 * fromCode. getStatus turns a null status into UNKNOWN, so it never returns null.
 */
package app.catalog;

import androidx.annotation.Nullable;

public class StockInfo {
    public static final StockInfo EMPTY = new StockInfo(0, null, "", null);
    @Nullable private String id;
    private int count;
    @Nullable private String message;
    @Nullable private Status status;

    /**
     * count comes first, ahead of id, which differs from the order of the fields.
     */
    public StockInfo(int count, @Nullable String id, @Nullable String message, @Nullable Status status) {
        this.id = id;
        this.count = count;
        this.message = message;
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public Status getStatus() {
        return status == null ? Status.UNKNOWN : status;
    }

    public enum Status {
        ON_SALE("A"),
        OUT_OF_STOCK("H"),
        LOW_IN_STOCK("B"),
        UNKNOWN("X");

        private String code;

        Status(String code) {
            this.code = code;
        }

        /**
         * Linear, case-sensitive scan: fromCode("B") gives LOW_IN_STOCK, while "b", null or any
         * unlisted code falls through to UNKNOWN, the same result as "X".
         */
        public static Status fromCode(String code) {
            for (Status status : Status.values()) {
                if (status.code.equals(code)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }
}
