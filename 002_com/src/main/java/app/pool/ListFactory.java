/*
 * Glide pool factory that makes an empty ArrayList each time the pool asks for a new object.
 */
package app.pool;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public final class ListFactory implements FactoryPools.Factory
{
    @NonNull
    @Override
    final public Object create()
    {
        return new ArrayList<>();
    }
}
