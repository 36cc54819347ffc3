/*
 * Holds the identifier of one XML resource, 2115043328, which code passes to resource lookups to
 * reach that XML file.
 */
package com.weltelio.server.ctssilver;

public final class R$xml {
    public static final int shortcuts = 2115043328;
}
