/*
 * Holds int constants for three dialog style resources, one per name.
 */
package com.zenralix.uniads.gdt;

public final class R$style {
  public static final int DialogAnimationRight = 2131952252;

  public static final int DialogAnimationUp = 2131952253;

  public static final int DialogFullScreen = 2131952254;
}
