/*
 * Abstract result that carries a required message and an optional exception.
 */
package result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OperationResult {

    @NonNull
    public abstract String getMessage();

    @Nullable
    public abstract Exception getError();
}
