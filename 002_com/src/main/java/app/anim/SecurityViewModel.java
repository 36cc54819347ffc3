/*
 * Keeps a score value that is shared across the process and set the first time a view model is
 * built, and checks whether an optimize interval has passed since a stored timestamp. The
 * constructor seeds the static threshold only once, so later instances reuse the same number.
 * OptimizeChecker reads the saved time through CommonPrefs and compares the elapsed time with the
 * static interval on every call.
 */
package app.anim;

import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weltelio.server.ctssilver.common.utils.CommonPrefs;
import kotlin.collections.CollectionsKt;

import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

public final class SecurityViewModel extends ViewModel {
    /**
     * Shared by every instance; zero means not yet seeded, because a seeded value is never below
     * 50.
     */
    public static int threshold;

    static {
        new SparseIntArray();
    }

    public SecurityViewModel() {
        new MutableLiveData<>();
        // 首次创建时生成50到69之间的随机值
        if (threshold == 0) {
            // nextInt(20) returns 0 to 19, so a draw of 7 stores 57.
            threshold = Random.Default.nextInt(20) + 50;
        }
        // Starts with the seeded threshold, so every instance in one process begins with the same
        // number.
        MutableLiveData<Integer> securityScore = new MutableLiveData(Integer.valueOf(threshold));
        CollectionsKt.arrayListOf(new String[]{"\u9632\u6076\u610f\u622a\u5c4f\u5f55\u5c4f\u4fdd\u62a4",
                "WLAN\u5b89\u5168\u68c0\u6d4b", "\u786c\u4ef6\u7ea7\u9632\u4f2a\u57fa\u7ad9\u4fdd\u62a4",
                "\u5f00\u542f\u8054\u7f51\u75c5\u6bd2\u67e5\u6740", "\u652f\u4ed8\u73af\u5883\u4fdd\u62a4",
                "DNS\u9632\u52ab\u6301\u4fdd\u62a4", "\u5b89\u5168\u8f93\u5165\u68c0\u6d4b",
                "\u81ea\u52a8\u68c0\u6d4b\u6076\u610f\u5e94\u7528", "\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4",
                "Log\u5de5\u5177\u5173\u95ed"});
        CollectionsKt.arrayListOf(new String[]{"\u667a\u80fd\u62e6\u622a\u6076\u610f\u5f39\u7a97",
                "\u667a\u80fd\u62e6\u622a\u65e0\u7528\u4fe1\u606f", "\u667a\u80fd\u62e6\u622a\u6076\u610f\u63d0\u793a",
                "\u667a\u80fd\u62e6\u622a\u6076\u610f\u7f51\u5740\u4fe1\u606f"});
        CollectionsKt.arrayListOf(new String[]{"\u6e05\u7406\u7cfb\u7edf\u4e34\u65f6\u6587\u4ef6",
                "\u6e05\u7406\u7cfb\u7edf\u8fd0\u884c\u7f13\u5b58", "\u7cfb\u7edf\u9632\u62a4\u5f00\u542f",
                "\u4fe1\u606f\u667a\u80fd\u8bc6\u522b", "\u624b\u673a\u7ba1\u5bb6\u81ea\u52a8\u66f4\u65b0"});
        CollectionsKt.arrayListOf(new String[]{"\u4f18\u5316\u624b\u673a\u6027\u80fd",
                "\u4f18\u5316\u81ea\u542f\u5e94\u7528", "\u4f18\u5316\u624b\u673a\u8017\u7535",
                "\u4f18\u5316\u5176\u4ed6\u7cfb\u7edf\u8bbe\u7f6e"});
    }

    public static final class OptimizeChecker {
        // 距上次优化已超过间隔时返回true
        public final boolean isOptimizeDue() {
            // A missing key loads 0, so the first check after install is true. With a saved time
            // T, the result becomes true once now reaches T + 300000 ms.
            return System.currentTimeMillis() - CommonPrefs.PrefsAccessor.loadLong("phone_manager_optimize_time", 0L) >= optimizeIntervalMillis;
        }
    }

    public static final OptimizeChecker optimizeChecker = new OptimizeChecker();

    /**
     * Read on each call rather than captured, so a changed value takes effect at once, and
     * declaring it after optimizeChecker causes no problem.
     */
    public static long optimizeIntervalMillis = TimeUnit.MINUTES.toMillis(5);
}
