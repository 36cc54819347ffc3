package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

/**
 * Takes the same nullable news list that the loader callback passes.
 */
class FloatingNewsExpansionViewInitLayoutData1(view: FloatingNewsExpansionView) : Function1<List<newsObj>?, Unit> {
    override fun invoke(p1: List<newsObj>?) {
        // The owning view is never kept, so this callback always fails.
        throw NullPointerException()
    }
}
