/*
 * A callback that hands a finished list of T to onListReady.
 */
package app.callback2;

import java.util.List;

public interface ListCallback<T> {
    void onListReady(List<T> list);
}
