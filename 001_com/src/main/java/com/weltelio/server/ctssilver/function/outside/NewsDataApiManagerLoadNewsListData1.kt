/*
 * Wraps a Kotlin function as a Function1 that passes the news list on unchanged, null included.
 */
package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

class NewsDataApiManagerLoadNewsListData1(private val callback: (List<newsObj>?) -> Unit) : Function1<List<newsObj>?, Unit> {
    override fun invoke(res: List<newsObj>?) {
        this.callback(res)
    }
}
