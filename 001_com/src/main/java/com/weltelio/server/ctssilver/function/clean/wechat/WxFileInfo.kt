package com.weltelio.server.ctssilver.function.clean.wechat

import java.io.File

// 文件模型
data class WxFileInfo(
    var fileType: Int,
    var file: File,
    val fileSize: Long,
    val lastModified: Long,
    var isChecked: Boolean = true
)
