package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Every create call returns a new, empty ArrayList, never a shared instance.
 */
public final class ListFactory implements ResultAdapter.Factory
{
    @NonNull
    @Override
    final public Object create()
    {
        return new ArrayList<>();
    }
}
