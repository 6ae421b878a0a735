/*
 * Glide transformation that hands back the given resource untouched, shared as one instance across
 * all type arguments.
 */
package app.glide.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * 自定义的变换
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    private static final Transformation<?> instance = new IdentityTransformation<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast holds because the class keeps no type-specific state and never
        // inspects T.
        return (IdentityTransformation<T>) instance;
    }

    private IdentityTransformation() {
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Nothing is written to the digest, so applying this transformation leaves cache keys
     * unchanged.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
