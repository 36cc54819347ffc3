/*
 * Card data with an id, a background resource and two text lines; the three-argument constructor
 * sets bgRes to 0.
 */
package com.weltelio.server.ctssilver.function.clean.wechat

/**
 * 功能卡片模型
 */
data class FuncItem(
    val id: Int,
    var bgRes: Int,
    var desc1: String,
    var desc2: String
) {
    constructor(id: Int, desc1: String, desc2: String) : this(id, 0, desc1, desc2)
}
