/*
 * Exposes one lazily created shared instance holding a private, lazily built list of
 * CompleteRecommendType entries.
 */
package com.weltelio.server.ctssilver.function.manager

class UsedCompletePageRecordManager {

    private val mUsedCompleteFunction by lazy { ArrayList<CompleteRecommendType>() }

    companion object {
        val mUsedCompletePageManager by lazy { UsedCompletePageRecordManager() }
    }


}
