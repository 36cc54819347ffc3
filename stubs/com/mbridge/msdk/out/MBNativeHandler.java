// Stand-in for a Mintegral native ad handler (no ad is ever served, so none is created).
package com.mbridge.msdk.out;

public interface MBNativeHandler {
    void release();
}
