/*
 * Reports whether an evaluation succeeded, and for failures also carries a failure type and a
 * message.
 */
package app.template;

public class Result2 {
    /**
     * The shared success instance. The only constructor that can set success is private, so this
     * is the only successful result.
     */
    public static final Result2 TRUE = new Result2(true);

    private final FailureType failure;
    private final String message;
    private final boolean success;

    /**
     * Always builds a failure, whatever the arguments are.
     */
    public Result2(FailureType failureType, String message) {
        success = false;
        this.message = message;
        this.failure = failureType;
    }

    public boolean isSuccess() {
        return success;
    }

    private Result2(boolean success) {
        this.success = success;
        message = null;
        failure = null;
    }

    public enum FailureType {
        UNKNOWN,
        CONDITION_FAILED,
        TYPE_MISMATCHED,
        MISSING_OPERATOR,
        INVALID_OPERAND
    }
}
