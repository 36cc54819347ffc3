/*
 * Scans external storage for cached video files and caches one VideoCleanBean per scan type.
 * getCleanBean checks videoDirCache first; on a miss, scanVideoDirMaps picks a
 * package-to-directories map for the scan type, walks each directory under the external storage
 * root, and collects ShortVideoInfo records per package. VideoCacheCleaner.buildCleanBeans then
 * turns that map and the entries list into the bean that is stored and returned. A shared instance
 * sits in the companion object.
 */
package app.callback3

import android.os.Environment
import android.util.ArrayMap
import android.util.Log
import app.dialog.VideoCacheCleaner
import java.io.File

class VideoScanner {

    /**
     * Keyed by scan type; this class fills it only from getCleanBean and never removes entries, so
     * repeat calls for a type reuse the first result without rescanning.
     */
    val videoDirCache = ArrayMap<Int, VideoCleanBean>()
    /**
     * Passed into every buildCleanBeans call; this class never adds to or clears it itself.
     */
    val entries: ArrayList<VideoEntry2> = ArrayList()

    // Scans once per scan type and caches the result.
    fun getCleanBean(scanType: Int): VideoCleanBean {
        var videoCleanBean: VideoCleanBean? = videoDirCache[scanType]
        if (videoCleanBean == null) {
            val scanVideoDirMaps = scanVideoDirMaps(scanType)
            videoCleanBean = VideoCacheCleaner.buildCleanBeans(scanVideoDirMaps, entries)
            videoDirCache.put(scanType, videoCleanBean)
        }
        return videoCleanBean
    }

    private fun scanVideoDirMaps(scanType: Int): ArrayMap<String, ArrayList<ShortVideoInfo>> {
        Log.d("VideoClean", "scanVideoDirMaps $scanType")
        val map: ArrayMap<String, Array<String>>

        // Type 17 reads only getAllCacheDirs, 18 only getDefaultCacheDirs, and any other value
        // merges both.
        if (scanType == 17) {
            map = VideoCacheCleaner.getAllCacheDirs()
        } else if (scanType == 18) {
            map = VideoCacheCleaner.getDefaultCacheDirs()
        } else {
            map = VideoCacheCleaner.getAllCacheDirs()
            // On a package key present in both maps, putAll keeps the default directories.
            map.putAll(VideoCacheCleaner.getDefaultCacheDirs())
        }

        val videoMaps: ArrayMap<String, ArrayList<ShortVideoInfo>> = ArrayMap()
        if (map.isNotEmpty()) {
            for (entry in map.entries) {
                val videoPkg = entry.key
                val videoDir = entry.value
                // A package with an empty directory array is skipped.
                if (videoDir.size == 0) continue
                val videoInfoList = ArrayList<ShortVideoInfo>()

                for (str in videoDir) {
                    val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    // The entry is appended with no separator, so a root of /storage/emulated/0
                    // and an entry "/x" give "/storage/emulated/0/x".
                    val videoPath = externalStorageDirectory.toString() + str
                    VideoCacheCleaner.scanVideoFiles(File(videoPath), videoPkg, videoInfoList)
                }

                // Only packages whose scan added at least one file appear in the result.
                if (videoInfoList.size > 0) {
                    videoMaps.put(videoPkg, videoInfoList)
                    Log.d("VideoClean", "putMaps $videoPkg valueList ${videoMaps.get(videoPkg)}")
                }
            }
        }

        return videoMaps
    }

    companion object {
        var instance = VideoScanner()
    }
}
