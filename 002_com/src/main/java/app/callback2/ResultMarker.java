/*
 * An empty interface; implementing it adds a type and no behavior.
 */
package app.callback2;

public interface ResultMarker {
}
