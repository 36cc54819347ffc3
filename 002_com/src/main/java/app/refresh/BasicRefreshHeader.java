/*
 * Marker subtype of RefreshHeader that adds no members of its own.
 */
package app.refresh;

public interface BasicRefreshHeader extends RefreshHeader {

}
