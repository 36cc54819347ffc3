// Stand-in for ru.noties:scrollable (not served): tells the layout whether its inner content can still scroll.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
