/*
 * Int identifier for a single plurals resource, inlined at each use.
 */
package com.global.ads.outside;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100021;
}
