/*
 * Holds an app's display name, package string and icon; the no-argument constructor gives empty
 * strings and a blank ColorDrawable.
 */
package com.weltelio.server.ctssilver.function.locker.model

import android.graphics.drawable.Drawable
import android.graphics.drawable.ColorDrawable

data class AppData(val name: String, val pkgName: String, val iconDrawable: Drawable) {
    constructor() : this("", "", ColorDrawable())


    /**
     * Returns the text before the first slash, e.g. "com.a/.Main" gives "com.a"; with no slash,
     * indexOf is -1 and substring throws.
     */
    fun getPkgPrefix(): String {
        return pkgName.substring(0, pkgName.indexOf("/"))
    }

    init {
        // 逐个字符交给 u62a5_2.虵 处理，结果不使用
        for (c in name) {
            c.isWhitespace()
        }
    }
}
