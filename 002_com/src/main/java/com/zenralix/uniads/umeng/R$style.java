/*
 * Integer style identifier for the umeng push notification activity.
 */
package com.zenralix.uniads.umeng;

public final class R$style {
    public static final int UPushNotifyActivity = 2131952778;
}
