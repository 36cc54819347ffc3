/*
 * Fetches one more page of news through the proto HTTP client, appends it to the shared
 * NewsDataApiManager.newsList, and passes that same accumulated list to the callback on the main
 * thread, or null when the request fails.
 */
package com.weltelio.server.ctssilver.function.outside

import android.util.Log
import com.zenralix.matrix.HttpClient
import com.jalritec.module_base.BaseApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nano.News.GetNewsListRequest
import nano.News.GetNewsListResponse
import nano.News.newsObj

suspend fun loadMoreData(
    application: BaseApp?,
    param: GetNewsListRequest?,
    callback: (List<newsObj>?) -> Unit
) {

    // Any exception from the request is logged and becomes null, so the callback still runs once
    // with null.
    val result = try {
        HttpClient.sendProto(
            application,
            "https://news-api.example/weather/news/get_news_list", param,
            GetNewsListResponse::class.java
        ).body as GetNewsListResponse?  // 新闻接口
    } catch (e: Exception) {
        Log.d("DataApiManager", "loadMoreData() called")
        null
    }

    withContext(Dispatchers.Main) {
        if (result == null) {
            callback(null)
            return@withContext
        }
        NewsDataApiManager.newsList.let {
            it.addAll(result.newsList)
            callback(it)
        }
    }
}
