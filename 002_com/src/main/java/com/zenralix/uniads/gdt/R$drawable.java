/*
 * Holds fixed int constants for the gdt_ drawable resources, one per name, in the form of
 * Android's generated R inner classes. Code refers to an icon by field name, such as gdt_ic_play,
 * and gets its int identifier. The values rise by one from each entry to the next, matching the
 * alphabetical order of the names.
 */
package com.zenralix.uniads.gdt;

public final class R$drawable {
  public static final int gdt_ic_back = 2131231080;

  public static final int gdt_ic_browse = 2131231081;

  public static final int gdt_ic_download = 2131231082;

  public static final int gdt_ic_enter_fullscreen = 2131231083;

  public static final int gdt_ic_exit_fullscreen = 2131231084;

  public static final int gdt_ic_express_back_to_port = 2131231085;

  public static final int gdt_ic_express_close = 2131231086;

  public static final int gdt_ic_express_enter_fullscreen = 2131231087;

  public static final int gdt_ic_express_pause = 2131231088;

  public static final int gdt_ic_express_play = 2131231089;

  public static final int gdt_ic_express_volume_off = 2131231090;

  public static final int gdt_ic_express_volume_on = 2131231091;

  public static final int gdt_ic_gesture_arrow_down = 2131231092;

  public static final int gdt_ic_gesture_arrow_right = 2131231093;

  public static final int gdt_ic_gesture_hand = 2131231094;

  public static final int gdt_ic_native_back = 2131231095;

  public static final int gdt_ic_native_download = 2131231096;

  public static final int gdt_ic_native_volume_off = 2131231097;

  public static final int gdt_ic_native_volume_on = 2131231098;

  public static final int gdt_ic_pause = 2131231099;

  public static final int gdt_ic_play = 2131231100;

  public static final int gdt_ic_progress_thumb_normal = 2131231101;

  public static final int gdt_ic_replay = 2131231102;

  public static final int gdt_ic_seekbar_background = 2131231103;

  public static final int gdt_ic_seekbar_progress = 2131231104;

  public static final int gdt_ic_video_detail_close = 2131231105;

  public static final int gdt_ic_volume_off = 2131231106;

  public static final int gdt_ic_volume_on = 2131231107;
}
