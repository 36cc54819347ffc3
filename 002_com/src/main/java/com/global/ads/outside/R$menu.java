/*
 * Int identifiers for two menu resources, inlined wherever code reads them.
 */
package com.global.ads.outside;

public final class R$menu {
  public static final int example_menu = 0x7f0e0005;
  public static final int example_menu2 = 0x7f0e0006;
}
