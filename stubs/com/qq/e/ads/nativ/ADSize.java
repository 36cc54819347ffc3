// Stand-in for the GDT ad SDK's express ad size.
package com.qq.e.ads.nativ;

public final class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
