package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ResultAdapter.Clearer
{
    /**
     * bin must be a List; any other type fails the cast with ClassCastException.
     */
    @Override
    final public void clear2(@NonNull Object bin)
    {
        ((List) bin).clear();
    }
}
