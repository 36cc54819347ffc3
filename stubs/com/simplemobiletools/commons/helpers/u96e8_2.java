// Stand-in for a Simple-Commons helpers class (not served) that the click dispatchers load before use.
package com.simplemobiletools.commons.helpers;

public final class u96e8_2 {
    public static final u96e8_2 晴 = new u96e8_2();
}
