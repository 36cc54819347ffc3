/*
 * Holds four public int counters, with one shared instance kept in SharedHolder.
 */
package com.zenralix.uniads.gdt;

public final class AdCounts {

  public int count1;
  public int count2;
  public int count3;
  public int count4;

  public static final class SharedHolder {

    public static AdCounts instance = new AdCounts();
  }

  public interface Marker {}
}
