package app.glide.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that always provides the given data.
 *
 * @param <T> The type of data (bytes, {@link android.graphics.Bitmap}, etc).
 */
public class SimpleResource<T> implements Resource<T> {
    protected final T value;

    /**
     * Throws if value is null, so get always returns a non-null object.
     */
    public SimpleResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        // Every instance counts as one unit in size accounting, whatever the data holds.
        return 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Class<T> getResourceClass() {
        // Returns the runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return value;
    }

    /**
     * The value stays usable after recycling.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
