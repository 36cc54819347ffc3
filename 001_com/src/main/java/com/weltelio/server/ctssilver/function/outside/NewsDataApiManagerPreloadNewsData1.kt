/*
 * A Function1 over news lists whose invoke ignores its argument and does nothing.
 */
package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

object NewsDataApiManagerPreloadNewsData1 : Function1<List<newsObj?>?, Unit> {
    override fun invoke(p1: List<newsObj?>?) {

    }
}
