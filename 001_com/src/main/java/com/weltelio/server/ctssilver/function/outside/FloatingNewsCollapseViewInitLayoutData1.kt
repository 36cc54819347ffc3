package com.weltelio.server.ctssilver.function.outside

import nano.News.newsObj

/**
 * Accepts a nullable list, matching the news loader's callback type.
 */
class FloatingNewsCollapseViewInitLayoutData1(view: FloatingNewsCollapseView) : Function1<List<newsObj>?, Unit> {
    override fun invoke(p1: List<newsObj>?) {
        // The owning view is never kept, so this callback always fails.
        throw NullPointerException()
    }
}
