/*
 * Garbage categories used to pick how cleaning works. GarbageCleaner acts only on TYPE_CACHE,
 * TYPE_REMAIN_DATA, TYPE_AD, TYPE_APK and TYPE_OTHER groups, and treats a TYPE_APP_CACHE_IN_SYSTEM
 * child on its own path.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import kotlin.NoWhenBranchMatchedException;

@kotlin.Metadata
public enum GarbageType {
    /**
     * 缓存
     */
    TYPE_CACHE,
    /**
     * 广告
     */
    TYPE_AD,
    /**
     * 其它
     */
    TYPE_OTHER,
    /**
     * 内存
     */
    TYPE_MEMORY,
    /**
     * apk文件
     */
    TYPE_APK,
    /**
     * apk已安装文件
     */
    TYPE_APK_INSTALLED,

    TYPE_APK_UNINSTALLED,

    /**
     * 残余文件
     */
    TYPE_REMAIN_DATA,
    /**
     * 系统中的应用缓存
     */
    TYPE_APP_CACHE_IN_SYSTEM;

    /**
     * Returns the constant's name spelled out for each case, which matches name(). The final throw
     * is reached only if a constant is added without a case here.
     */
    public String getStringValue() {
        switch (this) {
            case TYPE_CACHE:
                return "TYPE_CACHE";
            case TYPE_AD:
                return "TYPE_AD";
            case TYPE_OTHER:
                return "TYPE_OTHER";
            case TYPE_APK:
                return "TYPE_APK";
            case TYPE_APK_INSTALLED:
                return "TYPE_APK_INSTALLED";
            case TYPE_APK_UNINSTALLED:
                return "TYPE_APK_UNINSTALLED";
            case TYPE_REMAIN_DATA:
                return "TYPE_REMAIN_DATA";
            case TYPE_MEMORY:
                return "TYPE_MEMORY";
            case TYPE_APP_CACHE_IN_SYSTEM:
                return "TYPE_APP_CACHE_IN_SYSTEM";
        }
        throw new NoWhenBranchMatchedException();
    }
}
