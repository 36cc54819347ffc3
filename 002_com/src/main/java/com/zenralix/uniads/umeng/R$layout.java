/*
 * Integer layout identifiers for the umeng push bar-image and banner notifications.
 */
package com.zenralix.uniads.umeng;

public final class R$layout {
    public static final int upush_bar_image_notification = 2131559091;

    public static final int upush_notification_banner = 2131559092;
}
