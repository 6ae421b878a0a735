/*
 * Value type that names a data encoding by a string. Instances come only from of, which rejects
 * null, and two instances are equal exactly when their names match case-sensitively.
 */
package app.analytics.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Data Encoding Type. */
public final class Encoding {

    private final String name;

    private Encoding(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, Encoding.of("json") prints as Encoding{name="json"}.
        return "Encoding{name=\"" + name + "\"}";
    }
}
