package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

/**
 * The news pages loaded so far, in order; each loadMoreData call appends its page.
 */
object NewsDataApiManager {
    val newsList = ArrayList<newsObj>()
}
