/*
 * Holds the integer resource identifier for the app name string.
 */
package com.weltelio.server.ctssilver.approto;

public final class R$string {
  public static final int app_name = 0x7e0e0002;

}
