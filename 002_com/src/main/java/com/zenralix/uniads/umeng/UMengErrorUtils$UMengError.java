package com.zenralix.uniads.umeng;

import com.zenralix.uniads.internal.UniAdsErrorCode;

/**
 * The UMeng ad errors the provider tells apart. errorCode is the number the SDK puts in the second
 * "key:value" field of its failure text; -1 is what is read when that text carries none.
 */
public enum UMengErrorUtils$UMengError {
    INTERNAL_ERROR(-1, "internal error", UniAdsErrorCode.INTERNAL_ERROR),
    NO_RIGHT_AD_FOUND(-2, "no suitable ad found", UniAdsErrorCode.NOFILL);

    public final int errorCode;
    public final String errorMsg;
    public final UniAdsErrorCode uniAdsErrorCode;

    UMengErrorUtils$UMengError(int errorCode, String errorMsg, UniAdsErrorCode uniAdsErrorCode) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.uniAdsErrorCode = uniAdsErrorCode;
    }
}
