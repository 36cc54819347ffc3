package com.weltelio.server.ctssilver.function.clean.garbage;

/**
 * 子项垃圾类型
 */
@kotlin.Metadata
public enum CleanItemType {
    /**
     * 系统缓存
     */
    CACHE_GARBAGE,
    /**
     * 广告垃圾
     */
    AD_GARBAGE,
    /**
     * 卸载残留
     */
    UNLOAD_RESIDUE,
    /**
     * 安装包
     */
    INSTALL_PACKAGE,
    /**
     * 运行缓存
     */
    MEM_GARBAGE,
    /**
     * 其他垃圾
     */
    OTHER_GARBAGE
}
