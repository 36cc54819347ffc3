/*
 * Integer view identifiers for the umeng notification layouts: a bar image, a banner image, and
 * the content, icon, title and top views.
 */
package com.zenralix.uniads.umeng;

public final class R$id {
    public static final int notification_bar_image = 2131363851;

    public static final int u_push_notification_banner_image = 2131364327;

    public static final int u_push_notification_content = 2131364328;

    public static final int u_push_notification_icon = 2131364329;

    public static final int u_push_notification_title = 2131364330;

    public static final int u_push_notification_top = 2131364331;
}
