package app.ui.callback;

/**
 * 标记接口，不含任何方法。
 */
public interface Marker {
}
