package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

/**
 * Same signature as the expansion view's data callback; only the parameter name differs.
 */
class FloatingNewsExpansionViewInitLayoutListener11(view: FloatingNewsExpansionView) :
    Function1<List<newsObj>?, Unit> {
    override fun invoke(newsList: List<newsObj>?) {
        // The owning view is never kept, so this callback always fails.
        throw NullPointerException()
    }
}
