/*
 * Finds video cache files left by a fixed set of other apps, groups them per app and tracks when
 * each app was last cleaned. getAllCacheDirs and getDefaultCacheDirs return maps from
 * "appName@packageName" keys to directory paths; a caller walks each directory with
 * scanVideoFiles, collects the ShortVideoInfo results under the same key, and passes that map to
 * buildCleanBeans, which totals sizes, marks every file selected and builds one VideoEntry2 per
 * app with its icon. saveLastCleanTime and isCleanDue share the "video_clean" preferences, keyed
 * by package name, to allow a clean at most once an hour. clearAppData runs the platform's "pm
 * clear" command for a package.
 */
package app.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import app.callback3.ShortVideoInfo
import app.callback3.VideoCleanBean
import app.callback3.VideoEntry2
import app.core.GlobalState
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Holds no fields, so every call is independent; the only shared state is the "video_clean"
 * SharedPreferences file and the GlobalState.app context, which must be set before any method that
 * touches preferences or the package manager is called.
 */
object VideoCacheCleaner {

    /**
     * Walks each app group once and produces two outputs: it appends one VideoEntry2 per key to
     * the caller's list, and it returns a VideoCleanBean with grand totals and the map it was
     * given. It also sets hasChecked on every ShortVideoInfo it visits, so the caller's objects
     * change. Example: key A with files of 30 KB and 50 KB and key B with one of 100 KB give count
     * 3, fileLength 180 KB, and two entries whose childLength values are 80 KB and 100 KB.
     */
    fun buildCleanBeans(map: ArrayMap<String, ArrayList<ShortVideoInfo>>, list: ArrayList<VideoEntry2>): VideoCleanBean {
        var count = 0
        var fileLength = 0L
        // An empty map leaves the list untouched and returns a bean with zero size, zero count and
        // the empty map.
        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                val beans: ArrayList<ShortVideoInfo> = value
                // Reset for each key, so each VideoEntry2 carries only the size of its own files,
                // while fileLength keeps running across all keys.
                var childLength = 0L
                for (child in beans) {
                    // Every found file starts selected, so the totals returned below match the
                    // full selection.
                    child.hasChecked = true
                    count++
                    fileLength += child.size
                    childLength += child.size
                }
                // keys have the form "appName@packageName"
                val atIndex = key.indexOf("@")
                // Splits at the first "@": "a@b@c" gives appName "a" and packageName "b@c". A key
                // with no "@" makes indexOf return -1, so packageName becomes the whole key and
                // substring(0, -1) throws.
                val packageName = key.substring(atIndex + 1, key.length)
                val appName = key.substring(0, atIndex)
                val pkg = key.substring(atIndex + 1, key.length)
                // The icon comes from the installed package; if the package is not installed,
                // NameNotFoundException yields a null drawable and the entry is still added with
                // its files and size.
                val drawable: Drawable? = try {
                    val pm = GlobalState.app.packageManager
                    val applicationInfo = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
                    applicationInfo.loadIcon(pm)
                } catch (ignored: PackageManager.NameNotFoundException) {
                    null
                }
                // beans is the same list held in the map, so the VideoEntry2 and the returned
                // bean's map reference the same ShortVideoInfo objects.
                val videoEntry2 = VideoEntry2(packageName, appName, drawable, childLength, beans)
                list.add(videoEntry2)
            }
        }
        Log.d("VideoClean", "getVideoCleanBean size : $fileLength number: $count")
        return VideoCleanBean(fileLength, count, map)
    }

    /**
     * Returns a new map on each call, so callers may modify it freely; it holds seven app keys,
     * each with one or two paths that begin with "/" and contain no storage root. None of these
     * keys are added by getAllCacheDirs.
     */
    fun getDefaultCacheDirs(): ArrayMap<String, Array<String>> {
        val shortAppsDirArrayMap = ArrayMap<String, Array<String>>()
        shortAppsDirArrayMap["快手@com.smile.gifmaker"] = arrayOf("/Android/data/com.smile.gifmaker/cache/.video_cache", "/Android/data/com.smile.gifmaker/cache/.awesome_cache")
        shortAppsDirArrayMap["快手小游戏@com.kwai.sogame"] = arrayOf("/SoGame/.videoplayer")
        shortAppsDirArrayMap["快手极速版@com.kuaishou.nebula"] = arrayOf("/Android/data/com.kuaishou.nebula/cache/.video_cache")
        shortAppsDirArrayMap["快手看片@com.kandian.vodapp"] = arrayOf("/.ksvd/cache")
        shortAppsDirArrayMap["快手下载@com.kandian.hdtogoapp"] = arrayOf("/.kshd/cache")
        shortAppsDirArrayMap["快手搞笑@com.kandian.shortgaoxiao"] = arrayOf("/.ksgx/cache", "/Android/data/com.kandian.shortgaoxiao/cache/video-cache")
        shortAppsDirArrayMap["快手大屏版@com.kwai.thanos"] = arrayOf("/Android/data/com.kwai.thanos/cache/.awesome_cache")
        return shortAppsDirArrayMap
    }

    /**
     * Stores the time under the package name; isCleanDue later subtracts it from
     * System.currentTimeMillis(), so the value must be an epoch time in milliseconds. apply()
     * writes asynchronously, but the in-memory preferences reflect it immediately for later reads.
     */
    fun saveLastCleanTime(packagename: String, fileModifiedTime: Long) {
        val preferences = GlobalState.app.getSharedPreferences("video_clean", Context.MODE_PRIVATE)
        preferences.edit().putLong(packagename, fileModifiedTime).apply()
    }

    /**
     * Builds four separate group maps and merges each into the result with putAll; if two groups
     * used an equal key, the later putAll would replace the earlier paths. A new map is built on
     * every call.
     */
    fun getAllCacheDirs(): ArrayMap<String, Array<String>> {
        // This is the map that is returned; the numbered group maps only feed it through putAll.
        val shortAppsDirArrayMap = ArrayMap<String, Array<String>>()
       val shortAppsDirArrayMap2 = ArrayMap<String, Array<String>>()
        // Paths in one array may sit under a different package folder than the key names; every
        // file found under any of them is reported under this one key.
        shortAppsDirArrayMap2.put("抖音@com.ss.android.ugc.aweme", arrayOf("/Android/data/com.ss.android.ugc.aweme/cache/video/cache", "/Android/data/com.ss.android.ugc.aweme/cache/cachev2", "/Android/data/com.ss.android.ugc.aweme/splashCache", "/Android/data/com.ss.android.ugc.aweme/awemeSplashCache", "/Android/data/com.ss.android.ugc.aweme.lite/cache/video/cache"))
        shortAppsDirArrayMap2.put("抖音火山版@com.ss.android.ugc.live", arrayOf("/Android/data/com.ss.android.ugc.live/cache/video", "/Android/data/com.ss.android.ugc.livelite/cache/video"))
        shortAppsDirArrayMap2.put("全民K歌@com.tencent.karaoke", arrayOf("/Android/data/com.tencent.karaoke/files/opus/tmp_cache"))
        shortAppsDirArrayMap2.put("梨视频@com.mobile.videonews.li.video", arrayOf("/Android/data/com.mobile.videonews.li.video/files/Download/LiVideo/offline_video_auto"))
        shortAppsDirArrayMap2.put("映客直播@com.meelive.ingkee", arrayOf("/Ingkee/shortVideo"))
        shortAppsDirArrayMap2.put("keep@com.gotokeep.keep", arrayOf("/Android/data/com.gotokeep.keep/files/Movies"))
        shortAppsDirArrayMap2.put("QQ音乐@com.tencent.qqmusic", arrayOf("/Android/data/com.tencent.qqmusic/files/ad/video", "/Android/data/com.tencent.qqmusic/cache/video_cache/local"))
        shortAppsDirArrayMap2.put("UC浏览器@com.UCMobile", arrayOf("/UCDownloads/video/.apolloCache"))
        shortAppsDirArrayMap2.put("微视@com.tencent.weishi", arrayOf("/Android/data/com.tencent.weishi/cache/video_cache/local"))
        shortAppsDirArrayMap2.put("优酷视频@com.youku.phone", arrayOf("/youku/playercache/adcache/uplay"))
        shortAppsDirArrayMap2.put("波波视频@tv.yixia.bobo", arrayOf("/Android/data/tv.yixia.bobo/cache/video-cache-sdk"))
        shortAppsDirArrayMap2.put("美拍视频@com.meitu.meipaimv", arrayOf("/Android/data/com.meitu.meipaimv/cache/media_save"))
        shortAppsDirArrayMap2.put("小影视频@com.quvideo.xiaoying", arrayOf("/Android/data/com.quvideo.xiaoying/cache/video-cache"))
        shortAppsDirArrayMap2.put("好看视频@com.baidu.haokan", arrayOf("/Android/data/com.baidu.haokan/cache/video"))
        shortAppsDirArrayMap2.put("YY视频@com.yy.mobile", arrayOf("/yy_video/yy_transvod_video"))
        shortAppsDirArrayMap2.put("PP视频@com.pplive.androidphone", arrayOf("/pptv/.vast_ad", "/pptv/download"))
        shortAppsDirArrayMap2.put("百度视频@com.baidu.video", arrayOf("/baidu/video/ads_cache", "/baidu/video/media_cache"))
        shortAppsDirArrayMap2.put("最右@cn.xiaochuankeji.tieba", arrayOf("/cn.xiaochuankeji.tieba/pic/audiocache/video-cache"))
        shortAppsDirArrayMap2.put("酷狗直播@com.kugou.fanxing", arrayOf("/Android/data/com.kugou.fanxing/cache/sv/cache"))
        shortAppsDirArrayMap2.put("奇虎快视频@com.lightsky.video", arrayOf("/lightsky/LocalServerCache"))
        shortAppsDirArrayMap2.put("皮皮虾@com.sup.android.superb", arrayOf("/Android/data/com.sup.android.superb/cache/ttpreloader"))
        shortAppsDirArrayMap2.put("搜狐视频@com.sohu.sohuvideo", arrayOf(
            "/Android/data/com.sohu.sohuvideo/files/LOCALCACHE",
            "/Android/data/com.sohu.sohuvideo/files/OADCACHE",
            "/Android/data/com.sohu.sohuvideo/p2p/forp2p/tea_p2p_cache",
            "/sohu/SohuVideo/p2p/forp2p/tea_p2p_cache",
            "/Android/data/com.sohu.sohuvideo/PlayerMp4Cache"))
        // Merging after each group is complete means the result holds the union of all groups
        // added so far.
        shortAppsDirArrayMap.putAll(shortAppsDirArrayMap2)

        val shortAppsDirArrayMap3 = ArrayMap<String, Array<String>>()
        shortAppsDirArrayMap3.put("下饭视频@com.tencent.xiafan", arrayOf("/Android/data/com.tencent.xiafan/cache/tencent_sdk_download"))
        shortAppsDirArrayMap3.put("酷狗音乐@com.kugou.android", arrayOf("/kugou/mv/down_c", "/kugou/mv/cache"))
        shortAppsDirArrayMap3.put("糖豆@com.bokecc.dance", arrayOf("/Android/data/com.bokecc.dance/cache"))
        shortAppsDirArrayMap3.put("腾讯时光@com.tencent.ipai", arrayOf("/IPaiVideo/视频"))
        shortAppsDirArrayMap3.put("克拉克拉@com.uxin.live", arrayOf("/Android/data/com.uxin.live/cache/video-cache"))
        shortAppsDirArrayMap3.put("搜狐新闻@com.sohu.newsclient", arrayOf("/Android/data/com.sohu.newsclient/files/sohuCache/tea_cache"))
        shortAppsDirArrayMap3.put("小米直播@com.wali.live", arrayOf("/Xiaomi/WALI_LIVE/mediaCache"))
        shortAppsDirArrayMap3.put("花椒直播@com.huajiao", arrayOf("/huajiaoliving/videocache"))
        shortAppsDirArrayMap3.put("腾讯新闻@com.tencent.news", arrayOf("/Android/data/com.tencent.news/cache/tencent_sdk_download"))
        shortAppsDirArrayMap3.put("QQ浏览器@com.tencent.mtt", arrayOf("/Android/data/com.tencent.mtt/cache/tencent_sdk_download"))
        shortAppsDirArrayMap3.put("看点快报@com.tencent.reading", arrayOf("/Android/data/com.tencent.reading/cache/tencent_sdk_download"))
        shortAppsDirArrayMap3.put("淘宝@com.taobao.taobao", arrayOf("/Android/data/com.taobao.taobao/cache/video-cache"))
        shortAppsDirArrayMap3.put("糗事百科@qsbk.app", arrayOf("/Android/data/qsbk.app/cache/qbvideo"))
        shortAppsDirArrayMap3.put("皮皮搞笑@cn.xiaochuankeji.zuiyouLite", arrayOf("/cn.xiaochuankeji.zuiyouLite/pic/audiocache/video-cache"))
        shortAppsDirArrayMap3.put("闲看视频@com.fun.tv.vsmart", arrayOf("/Android/data/com.fun.tv.vsmart/files/vsmart/media"))
        shortAppsDirArrayMap3.put("全民小视频@com.baidu.minivideo", arrayOf("/Android/data/com.baidu.minivideo/cache/video"))
        shortAppsDirArrayMap3.put("看点小视频@com.perfect.video", arrayOf("/Android/data/com.perfect.video/files/FriendCache"))
        shortAppsDirArrayMap3.put("飞推@com.qutui360.app", arrayOf("/qutui360/cache"))
        shortAppsDirArrayMap3.put("网易新闻@com.netease.newsreader.activity", arrayOf("/Android/data/com.netease.newsreader.activity/cache/video_cache"))
        shortAppsDirArrayMap3.put("企鹅电竞@com.tencent.qgame", arrayOf("/Android/data/com.tencent.qgame/files/vod_cache"))
        shortAppsDirArrayMap3.put("腾讯NOW直播@com.tencent.now", arrayOf("/tencent/now/nowvideo_cache"))
        shortAppsDirArrayMap3.put("友友视频@com.tiantiankan.video.lite", arrayOf("/TianTianKan/video"))
        shortAppsDirArrayMap3.put("秒拍@com.yixia.videoeditor", arrayOf("/Android/data/com.yixia.videoeditor/cache/tempMediaCache"))
        shortAppsDirArrayMap3.put("百度极速版@com.baidu.searchbox.lite", arrayOf("/baidu/flyflow/.video_cache/com.baidu.searchbox.lite"))
        shortAppsDirArrayMap3.put("石榴直播@cn.v6.sixrooms", arrayOf("/sixrooms/videoCache"))
        shortAppsDirArrayMap3.put("云图高清手机电视@org.fungo.fungolive", arrayOf("/yuntutv/ad"))
        shortAppsDirArrayMap3.put("闲鱼@com.taobao.idlefish", arrayOf("/Android/data/com.taobao.idlefish/cache/video-cache"))
        shortAppsDirArrayMap3.put("搜狐视频HD@com.sohu.tv", arrayOf(
            "/Android/data/com.sohu.tv/files/OADCACHE",
            "/Android/data/com.sohu.tv/files/LOCALCACHE",
            "/Android/data/com.sohu.tv/tempVideo"))
        shortAppsDirArrayMap.putAll(shortAppsDirArrayMap3)

        val shortAppsDirArrayMap4 = ArrayMap<String, Array<String>>()
        shortAppsDirArrayMap4.put("手机天猫@com.tmall.wireless", arrayOf("/Android/data/com.tmall.wireless/cache/video-cache"))
        shortAppsDirArrayMap4.put("转转@com.wuba.zhuanzhuan", arrayOf("/Android/data/com.wuba.zhuanzhuan/cache/short_video_cache/txvodcache"))
        shortAppsDirArrayMap4.put("搜狐资讯@com.sohu.infonews", arrayOf("/Android/data/com.sohu.infonews/cache/videocache"))
        shortAppsDirArrayMap4.put("易车@com.yiche.autoeasy", arrayOf("/Android/data/com.yiche.autoeasy/cache/video-cache"))
        shortAppsDirArrayMap4.put("腾讯视频@com.tencent.qqlive", arrayOf("/Android/data/com.tencent.qqlive/files/videos_4qDSw"))
        shortAppsDirArrayMap4.put("淘新闻@com.coohua.xinwenzhuan", arrayOf("/Android/data/com.coohua.xinwenzhuan/cache/video-cache", "/coohua/video_cache", "/coohua/image_cache"))
        shortAppsDirArrayMap4.put("爆米花视频@com.com.baomihuawang.androidclient", arrayOf("/Android/data/com.com.baomihuawang.androidclient/cache/video-cache"))
        shortAppsDirArrayMap4.put("趣多拍@com.xike.yipai", arrayOf("/Android/data/com.xike.yipai/cache/video-cache", "/yipai/videocache"))
        shortAppsDirArrayMap4.put("沙发视频@com.sohu.youju", arrayOf("/Android/data/com.sohu.youju/files/cache/sofa_video"))
        shortAppsDirArrayMap4.put("vivo视频@com.android.VideoPlayer", arrayOf("/Android/data/com.android.VideoPlayer/cache/media_cache"))
        shortAppsDirArrayMap4.put("爱奇艺@com.qiyi.video", arrayOf("/Android/data/com.qiyi.video/files/app/player/puma/ad_cache", "/Android/data/com.qiyi.video.sdkplayer/files/app/player/puma/ad_cache"))
        shortAppsDirArrayMap4.put("风行视频@com.funshion.video.mobile", arrayOf("/Android/data/com.funshion.video.mobile/files/funshion/ad/video", "/Android/data/com.funshion.video.mobile/files/funshion/media"))
        shortAppsDirArrayMap4.put("携程旅行@ctrip.android.view", arrayOf("/ctrip.android.view/livestream/simpleplayer"))
        shortAppsDirArrayMap4.put("简影@com.android.jianying", arrayOf("/Android/data/com.android.jianying/cache/video-cache"))
        shortAppsDirArrayMap4.put("第一视频@com.v1.video", arrayOf("/Android/data/com.v1.video/cache/video-cache"))
        shortAppsDirArrayMap4.put("头图@com.caotu.toutu", arrayOf("/Android/data/com.caotu.toutu/cache/video-cache"))
        shortAppsDirArrayMap4.put("DJ多多@com.shoujiduoduo.dj", arrayOf("/Android/data/com.shoujiduoduo.dj/cache/.Video/Data"))
        shortAppsDirArrayMap4.put("多闪@my.maya.android", arrayOf("/Android/data/my.maya.android/cache/videocache"))
        shortAppsDirArrayMap4.put("聊天宝@com.bullet.messenger", arrayOf("/Android/data/com.bullet.messenger/cache/video-cache"))
        shortAppsDirArrayMap4.put("录屏大师@com.screeclibinvoke", arrayOf("/LuPingDaShi/recommendcache"))
        shortAppsDirArrayMap4.put("配音秀@com.happyteam.dubbingshow", arrayOf("/Android/data/com.happyteam.dubbingshow/cache/xiangkan/video"))
        shortAppsDirArrayMap4.put("儿歌点点@com.mampod.ergedd", arrayOf(
            "/Android/data/com.mampod.ergedd/files/video-cache",
            "/Android/data/com.mampod.ergedd/files/Movies"))
        shortAppsDirArrayMap4.put("酷音铃声@com.iflytek.ringdiyclient", arrayOf("/smartcall/download"))
        shortAppsDirArrayMap4.put("看看影视大全@com.rumtel.mobiletv", arrayOf(
            "/Android/data/com.rumtel.mobiletv/cache/video-cache",
            "/Android/data/com.rumtel.mobiletv/files/video"))
        shortAppsDirArrayMap4.put("看点视频@com.kuaigeng.video", arrayOf("/Android/data/com.kuaigeng.video/files/FriendCache"))
        shortAppsDirArrayMap4.put("她拍@com.maibo.android.tapai", arrayOf("/Android/data/com.maibo.android.tapai/cache/video-cache"))
        shortAppsDirArrayMap4.put("快剪辑@com.qihoo.qeditor", arrayOf("/LiveCloud/LocalServerCache"))
        shortAppsDirArrayMap4.put("咪咕圈圈@com.hisunflytone.android", arrayOf("/Android/data/com.hisunflytone.android/cache/pre"))
        shortAppsDirArrayMap4.put("动次@cn.wmlive.hhvideo", arrayOf("/Android/data/cn.wmlive.hhvideo/cache/video-cache"))
        shortAppsDirArrayMap4.put("逗客@com.kuaiyou.xiaoxinyl", arrayOf("/Android/data/com.kuaiyou.xiaoxinyl/cache/video-cache"))
        shortAppsDirArrayMap4.put("好赞@com.nice.live", arrayOf("/Android/data/com.nice.live/cache/video-cache"))
        shortAppsDirArrayMap4.put("美拍小视频@com.meitu.meipailite", arrayOf("/Android/data/com.meitu.meipailite/cache/media_save"))
        shortAppsDirArrayMap4.put("迅雷@com.xunlei.downloadprovider", arrayOf("/Android/obb/com.xunlei.downloadprovider"))
        shortAppsDirArrayMap4.put("芒果TV@com.hunantv.imgo.activity", arrayOf("/Android/data/com.hunantv.imgo.activity/files/Movies"))
        shortAppsDirArrayMap4.put("人人影视@com.zhongduomei.rrmj.society", arrayOf("/RRMJ"))
        shortAppsDirArrayMap4.put("咪咕视频@com.cmcc.cmvideo", arrayOf("/miguvideo/download"))
        shortAppsDirArrayMap4.put("暴风影音@com.storm.smart", arrayOf(
            "/baofeng/p2p/download",
            "/baofeng/.download"))
        // Entries here include whole download folders rather than only cache folders, so a scan of
        // these paths may report user-downloaded media as well.
        shortAppsDirArrayMap.putAll(shortAppsDirArrayMap4)

        val shortAppsDirArrayMap5 = ArrayMap<String, Array<String>>()
        shortAppsDirArrayMap5.put("小米视频@com.miui.video", arrayOf("/MIUI/Video/files"))
        shortAppsDirArrayMap5.put("AcFun@tv.acfundanmaku.video", arrayOf("/AcFun/core/local"))
        shortAppsDirArrayMap5.put("韩剧TV@com.babycloud.hanju", arrayOf("/HMSQ/download"))
        shortAppsDirArrayMap5.put("看看视频@com.xunlei.kankan", arrayOf(
            "/Android/data/com.xunlei.kankan/files/downloads",
            "/kankan/VideoCache"))
        shortAppsDirArrayMap5.put("小度视频@com.xiaodutv.video", arrayOf("/Android/data/com.xiaodutv.video/files"))
        shortAppsDirArrayMap5.put("天天看@com.tiantiankan.ttkvod", arrayOf("/TTKVOD/video"))
        shortAppsDirArrayMap5.put("1905电影网@com.m1905.mobilefree", arrayOf("/Android/data/com.m1905.mobilefree/download/v"))
        shortAppsDirArrayMap5.put("咪咕影院@com.cmvideo.migumovie", arrayOf("/download_migumovie"))
        shortAppsDirArrayMap5.put("公共视频@common.video", arrayOf("/video_cache"))
        shortAppsDirArrayMap5.put("影视大全高清版@com.sesame.video", arrayOf("/Android/data/com.sesame.video/files/Movies"))
        shortAppsDirArrayMap5.put("哔哩哔哩概念@com.bilibili.app.blue", arrayOf("/Android/data/com.bilibili.app.blue/download"))
        shortAppsDirArrayMap5.put("瓜瓜龙动画屋@com.guagualongkids.android", arrayOf("/Android/data/com.guagualongkids.android/files/video_kids_offline"))
        shortAppsDirArrayMap5.put("影视大全纯净版@com.all.video", arrayOf("/Android/data/com.all.video/files/Movies"))
        shortAppsDirArrayMap5.put("天翼视讯@com.telecom.video", arrayOf("/TYSX/dl"))
        shortAppsDirArrayMap5.put("今日影视@com.now.video", arrayOf("/Android/data/com.now.video/files/Movies"))
        shortAppsDirArrayMap5.put("万能影视@com.wnys.video", arrayOf("/KUAIKAN/download"))
        shortAppsDirArrayMap5.put("南瓜电影@cn.vcinema.cinema", arrayOf("/Android/data/cn.vcinema.cinema/pumpkinvideo"))
        shortAppsDirArrayMap5.put("皮皮影视@cn.pipi.mobile.pipiplayer", arrayOf("/Android/data/cn.pipi.mobile.pipiplayer/Caches"))
        shortAppsDirArrayMap5.put("追啊@com.hc.hulakorea", arrayOf("/Android/data/com.hc.hulakorea/hulakorea_download/video"))
        shortAppsDirArrayMap5.put("快看影视大全@cn.quicktv.android", arrayOf("/Android/data/cn.quicktv.android/files/video"))
        shortAppsDirArrayMap5.put("韩剧社@com.joytv.hanju", arrayOf("/hanjuTV/hanjuTVCache"))
        shortAppsDirArrayMap5.put("一点资讯@com.yidian.xiaomi", arrayOf("/Android/data/com.yidian.xiaomi/cache/download"))
        shortAppsDirArrayMap5.put("免费影视大全@com.txj.play.free", arrayOf("/Android/data/com.txj.play.free/files/downloads"))
        shortAppsDirArrayMap5.put("视频头条@com.yunfan.topvideo", arrayOf("/Android/data/com.yunfan.topvideo/cache/video-cache/cache"))
        shortAppsDirArrayMap5.put("擂客小视频@com.kw.leike", arrayOf("/Android/data/com.kw.leike/cache/.VideoCache"))
        shortAppsDirArrayMap5.put("吃瓜小视频@com.yy.meplus", arrayOf("/yy_video"))
        shortAppsDirArrayMap5.put("围观小视频@com.onlookers.android", arrayOf("/Android/data/com.onlookers.android/cache/video-cache"))
        shortAppsDirArrayMap5.put("LIKE短视频@video.like", arrayOf("/Android/data/video.like/cache/kk/temp/kk_v_cache"))
        shortAppsDirArrayMap5.put("看鉴微视频@cn.com.kanjian", arrayOf("/Android/data/cn.com.kanjian/cache/video-cache"))
        shortAppsDirArrayMap5.put("播播短视频@com.ttmv.bobo_client", arrayOf("/Android/data/com.ttmv.bobo_client/cache/video-cache", "/yunfanencoder/video"))
        shortAppsDirArrayMap5.put("推推搞笑@com.tuitui.video", arrayOf("/Android/data/com.tuitui.video/cache/video-cache"))
        shortAppsDirArrayMap5.put("趣头条小视频版@com.jifen.seafood", arrayOf("/Android/data/com.jifen.seafood/cache/video-caches"))
        shortAppsDirArrayMap5.put("有料短视频@cn.kuaipan.android", arrayOf("/youliao/.video_cache"))
        shortAppsDirArrayMap5.put("快影@com.kwai.videoeditor", arrayOf("/ACache"))
        shortAppsDirArrayMap5.put("影视大全@com.le123.ysdq", arrayOf(
            "/VideoCache/com.le123.ysdq/main",
            "/com.ant.antvideo.android.bluedqvideocachetemp",
            "/com.ant.antvideo.android.bluedq/storage/download/.nomedia"))
        // Last merge; from here on the result contains every entry of the four groups.
        shortAppsDirArrayMap.putAll(shortAppsDirArrayMap5)
        return shortAppsDirArrayMap
    }

    /**
     * Recurses depth-first through parentFile and appends one ShortVideoInfo per regular file
     * larger than 20 KB to the caller's list; nothing is cleared first, so repeated calls with the
     * same list accumulate. parentFile must not be null, because the !! throws. listFiles returns
     * null for a path that is missing, not a directory or unreadable, and then the method adds
     * nothing.
     */
    fun scanVideoFiles(parentFile: File?, name: String, shortVideoInfos: ArrayList<ShortVideoInfo>) {
        val files = parentFile!!.listFiles()
        if (files != null) {
            for (file in files) {
                // Skips null elements so one bad entry does not stop the walk of its siblings.
                if (file == null) {
                    continue
                }
                if (file.isDirectory) {
                    // Subdirectories are scanned with the same key, so nested files are all
                    // credited to the app that owns the top directory.
                    scanVideoFiles(file, name, shortVideoInfos)
                } else if (file.exists() && !TextUtils.isEmpty(file.name) && file.length() > 20 * 1024) {
                    // Splits at every "@", unlike buildCleanBeans: "a@b@c" gives pkgName "b" here.
                    // A name with no "@" makes index 1 out of range and throws.
                    val pkgName: String = name.split("@")[1]
                    val appName: String = name.split("@")[0]
                    val size: Long = file.length()
                    val fileName: String = file.name
                    val fileModifyTime: Long = file.lastModified()
                    val path: String = file.path

                    // The full key is stored as the first field, so these results can be grouped
                    // back under the same map key that buildCleanBeans expects.
                    val shortVideoInfo = ShortVideoInfo(name, pkgName, appName, size, fileName, fileModifyTime, path)
                    shortVideoInfos.add(shortVideoInfo)
                    Log.d("VideoClean", "scanAppVideoFiles $file.name")
                }
            }
        }
    }

    /**
     * Returns true when strictly more than one hour has passed since the time saved by
     * saveLastCleanTime for this package. A package never saved reads 0, so it is always due.
     * Example: saved 10:00:00.000, now 11:00:00.000 gives exactly 3,600,000 ms, which is not
     * greater, so false; one millisecond later it is true. A saved time in the future makes the
     * difference negative and returns false.
     */
    fun isCleanDue(packageName: String): Boolean {
        // One hour expressed as 3,600,000 milliseconds.
        val MILLISECOND_HOUR: Long = TimeUnit.HOURS.toMillis(1)
        val current = System.currentTimeMillis()
        val preferences = GlobalState.app.getSharedPreferences("video_clean", Context.MODE_PRIVATE)
        val lastTimes = preferences.getLong(packageName, 0)
        return current - lastTimes > MILLISECOND_HOUR
    }

    @JvmStatic
    fun clearAppData(pkg: String): Process? {
        // "pm clear" removes all of the package's data, not only its caches. Runtime.exec(String)
        // splits this string on whitespace into arguments.
        val cmd = "pm clear $pkg"
        var process: Process? = null
        try {
            // exec starts the process and returns at once; it does not wait for the command to
            // finish. The caller receives the Process and must wait on it and read its output if
            // the result matters.
            process = Runtime.getRuntime().exec(cmd)
        } catch (e: IOException) {
            // On IOException the trace is printed and null is returned, so a null result means the
            // command could not be started.
            e.printStackTrace()
        }
        return process
    }

}
