// Stand-in for the Heytap OpenID SDK's init flag (not served; its obfuscated class sits under this
// package name). Nothing here initialises the SDK, so the flag stays false.
package com.airbnb.lottie.parser.moshi;

public final class u6674 {
    public static boolean 晴;

    private u6674() {
    }
}
