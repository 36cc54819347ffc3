package com.weltelio.server.ctssilver.function.document;

/**
 * Callback interface for actions on items.
 */
public interface ItemActionCallback<T> {
    void onItemClick(T item, int position);
    /**
     * Unlike onItemClick, the long-click callback gets the item without its position.
     */
    void onItemLongClick(T item);
}
