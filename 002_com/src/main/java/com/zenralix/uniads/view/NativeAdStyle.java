package com.zenralix.uniads.view;

/**
 * Layout of a native ad shown in a notification.
 */
public enum NativeAdStyle {
    NOTIFICATION_SMALL,
    NOTIFICATION_BIG
}
