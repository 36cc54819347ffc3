/*
 * Scans cache directories for short-video files by source type and turns what it finds into a
 * VideoCleanBean. It keeps one bean per type in videoCache, so repeated calls reuse the first
 * scan. The same source types pick the timestamp key that isCleanDue reads and markCleanedTime
 * writes. The companion holds a shared instance and helpers that report whether either package of
 * a pair is installed.
 */
package app.callback3

import android.content.pm.PackageManager
import android.os.Environment
import android.util.ArrayMap
import android.util.Log
import app.core.GlobalState
import app.dialog.VideoCacheCleaner
import java.io.File

class VideoCleaner {

    @JvmField
    val videoCache = ArrayMap<Int, VideoCleanBean>()
    val videoEntries = ArrayList<VideoEntry2>()

    /**
     * Returns the cached bean for sourceType when one is present. Otherwise it walks every
     * directory group, collects matches per key, builds the bean from the non-empty groups, and
     * stores it under sourceType before returning it. For example, a first call with 17 scans only
     * the getAllCacheDirs groups, and a second call with 17 returns that same object without
     * rescanning.
     */
    fun scanVideos(sourceType: Int): VideoCleanBean {
        return videoCache[sourceType] ?: run {
            val defaultVideoSourceList = ArrayMap<String, ArrayList<ShortVideoInfo>>()
            Log.d("VideoClean", "scanVideoDirMaps $sourceType")
            // 17 and 18 each scan their own directory set, any other type scans both
            val videoDirMap = when (sourceType) {
                17 -> VideoCacheCleaner.getAllCacheDirs()
                18 -> VideoCacheCleaner.getDefaultCacheDirs()
                else -> VideoCacheCleaner.getAllCacheDirs().apply {
                    // putAll replaces entries with equal keys, so a key present in both maps keeps
                    // only the default directory list.
                    putAll(VideoCacheCleaner.getDefaultCacheDirs())
                }
            }
            if (!videoDirMap.isEmpty()) {
                for ((key, dirList) in videoDirMap) {
                    if (dirList.isEmpty()) continue
                    var videoList: ArrayList<ShortVideoInfo> = ArrayList<ShortVideoInfo>()
                    dirList.forEach {
                        val externalStorageDirectory = Environment.getExternalStorageDirectory()
                        // Each directory entry is appended straight to the storage root path with
                        // no separator added, so an entry must start with one: "/Movies" becomes
                        // <root>/Movies.
                        VideoCacheCleaner.scanVideoFiles(
                            File("${externalStorageDirectory}${it}"), key, videoList
                        )
                    }
                    // Keys whose directories yielded no files are left out of the map entirely.
                    if (videoList.size > 0) {
                        defaultVideoSourceList.put(key, videoList)
                        Log.d("VideoClean", "putMaps $key valueList ${defaultVideoSourceList.get(key)}")
                    }
                }
            }
            val videoCleanBean =
                VideoCacheCleaner.buildCleanBeans(defaultVideoSourceList, videoEntries)
            videoCache[sourceType] = videoCleanBean
            videoCleanBean
        }
    }

    fun isCleanDue(sourceType: Int): Boolean {
        return when (sourceType) {
            17 -> VideoCacheCleaner.isCleanDue("dy_last_clean_video_time")
            18 -> VideoCacheCleaner.isCleanDue("ks_last_clean_video_time")
            else -> VideoCacheCleaner.isCleanDue("last_clean_video_time")
        }
    }

    /**
     * The key for each type must stay the same as in isCleanDue, or the two stop seeing
     * each other's times.
     */
    fun markCleanedTime(sourceType: Int) {
        when (sourceType) {
            17 -> VideoCacheCleaner.saveLastCleanTime(
                "dy_last_clean_video_time",
                System.currentTimeMillis()
            )
            18 -> VideoCacheCleaner.saveLastCleanTime(
                "ks_last_clean_video_time",
                System.currentTimeMillis()
            )
            else -> VideoCacheCleaner.saveLastCleanTime(
                "last_clean_video_time",
                System.currentTimeMillis()
            )
        }
    }


    class Lock2

    companion object {

        val lock = Lock2()

        @JvmField
        var instance = VideoCleaner()

        /** Whether Douyin is installed (its short-video cache can be cleaned). */
        @JvmStatic
        fun isDouyinInstalled(): Boolean = isAnyInstalled("com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite")

        /** Whether Kuaishou is installed (its short-video cache can be cleaned). */
        @JvmStatic
        fun isKuaishouInstalled(): Boolean = isAnyInstalled("com.smile.gifmaker", "com.kuaishou.nebula")

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed, which
         * counts as false. any stops at the first installed package.
         */
        private fun isAnyInstalled(vararg packages: String): Boolean = packages.any {
            try {
                GlobalState.app.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
