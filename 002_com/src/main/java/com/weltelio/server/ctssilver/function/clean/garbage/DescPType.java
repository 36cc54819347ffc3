/*
 * Description labels: a recommendation to clean, installed or not-installed status, and a warning
 * about a damaged package.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

@kotlin.Metadata
public enum DescPType {

    /**
     * 为了让手机运行的更快速，推荐清理以下垃圾
     */
    RECOMMENDED_CLEAN_UP,
    /**
     * 已安装
     */
    INSTALLED,
    /**
     * 未安装
     */
    NOT_INSTALLED,
    /**
     * 该安装包已损坏，建议删除该安装包
     */
    DAMAGED_INSTALLATION_PACKAGE
}
