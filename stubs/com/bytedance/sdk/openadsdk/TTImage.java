// Stand-in for an image of a served Pangle (TT) native ad (no ad is ever served).
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();

    boolean isValid();
}
