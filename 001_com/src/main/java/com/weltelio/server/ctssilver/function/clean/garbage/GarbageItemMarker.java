/*
 * Declares no members; implementing it adds only a type tag.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

public interface GarbageItemMarker {
}
