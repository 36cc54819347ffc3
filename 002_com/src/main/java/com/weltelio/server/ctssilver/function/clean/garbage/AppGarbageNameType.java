/*
 * Labels for naming garbage entries: system garbage, ad garbage in general or for a named app, an
 * app name, an APK, system cache and memory garbage.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

@kotlin.Metadata
public enum AppGarbageNameType {
    /**
     * 系统垃圾
     */
    SYSTEM_GARBAGE,
    /**
     * 其他广告垃圾
     */
    OTHER_ADVERTISING_RUBBISH,
    /**
     * “%s”的广告
     */
    ADVERTISING_FOR,
    /**
     * APP应用名
     */
    APP_NAME,
    /**
     * APK安装包
     */
    APK_NAME,
    /**
     * 系统软件的缓存
     */
    SYSTEM_CACHE,
    /**
     * 内存垃圾
     */
    MEMORY_CACHE
}
