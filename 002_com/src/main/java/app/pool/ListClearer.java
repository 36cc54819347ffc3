/*
 * Glide pool resetter that empties each object handed to it. The object must be a List, or the
 * cast throws ClassCastException.
 */
package app.pool;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter
{
    @Override
    final public void reset(@NonNull Object bin)
    {
        ((List) bin).clear();
    }
}
