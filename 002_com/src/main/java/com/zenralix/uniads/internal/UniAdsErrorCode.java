package com.zenralix.uniads.internal;

/**
 * Why a placement gave no ad. value travels in messages and events.
 */
public enum UniAdsErrorCode {
    NOFILL(0),
    INTERNAL_ERROR(1),
    TIMEOUT(2),
    SKIPPED_BY_DYNAMIC_PLACEMENT(3),
    MISS_HIT(4),
    INVALID_ARGUMENTS(5),
    INVALID_APPLICATION(6),
    INVALID_PLACEMENT(7),
    INVALID_SIZE(8),
    INVALID_SDK_VERSION(9),
    NETWORK_ERROR(10),
    SERVER_ERROR(11),
    QUOTA_EXCEED(12),
    EXPIRED(13),
    INITIALIZATION_FAILED(14);

    public final int value;

    UniAdsErrorCode(int value) {
        this.value = value;
    }

    /**
     * Returns null for an unknown value.
     */
    public static UniAdsErrorCode valueOf(int value) {
        for (UniAdsErrorCode code : values())
            if (code.value == value) return code;
        return null;
    }
}
