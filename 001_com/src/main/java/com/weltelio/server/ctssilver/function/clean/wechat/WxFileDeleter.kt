package com.weltelio.server.ctssilver.function.clean.wechat

import com.weltelio.server.ctssilver.function.util.FileUtils

/** The WeChat scanner and cleaner reach FileUtils' deleting companion as FileUtils.deleter. */
internal val FileUtils.FileDeleter.deleter: FileUtils.FileDeleter
    get() = this
