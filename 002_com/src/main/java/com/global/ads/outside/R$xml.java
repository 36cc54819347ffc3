/*
 * Maps each XML resource to an integer ID constant, so code refers to the file by that constant
 * rather than by its name.
 */
package com.global.ads.outside;

/**
 * Every field is a compile-time constant, so Java inlines its value into each reader, which must
 * be recompiled if a value changes.
 */
public final class R$xml {
    /**
     * All IDs share the 0x7f15 high half in Android's package-type-entry layout, and the low 16
     * bits select the entry.
     */
    public static final int appsflyer_backup_rules = 0x7f150001;
    public static final int bd_file_paths = 0x7f150002;
    public static final int gdt_file_path = 0x7f150004;
    public static final int hmov_auth = 0x7f150006;
    public static final int hmov_sync = 0x7f150007;
    public static final int hmov_widget = 0x7f150008;
    public static final int ksad_file_paths = 0x7f150009;
    public static final int ksad_wallpaper = 0x7f15000a;
    public static final int network_security_config = 0x7f15000c;
    public static final int standalone_badge = 0x7f150011;
    public static final int standalone_badge_gravity_bottom_end = 0x7f150012;
    public static final int standalone_badge_gravity_bottom_start = 0x7f150013;
    public static final int standalone_badge_gravity_top_start = 0x7f150014;
    public static final int standalone_badge_offset = 0x7f150015;
    public static final int tt_file_paths = 0x7f150016;
}
