/*
 * Implements a Glide Transformation that does nothing: the input resource comes back unchanged
 * whatever the requested size. It also adds nothing to the disk cache key, so cached entries match
 * untransformed loads.
 */
package app.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class IdentityTransform<T> implements Transformation<T> {
    /**
     * The class is stateless, so one shared raw-typed instance can serve any resource type.
     */
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
