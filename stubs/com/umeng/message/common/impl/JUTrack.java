// Stand-in for the Umeng push SDK's tracking debug switch.
package com.umeng.message.common.impl;

public final class JUTrack {
    public static boolean DEBUG;

    private JUTrack() {
    }
}
