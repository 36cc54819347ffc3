/*
 * Holds the phone manager screen state: a process-wide score, the rule for when optimizing is due,
 * fixed label lists, and a static int cache. The static score is shared by every instance and by
 * Helper, so the first ViewModel seeds it and later reads reuse that value until it is set back to
 * 0.
 */
package com.weltelio.server.ctssilver.function.phonemanager;

import static kotlin.collections.CollectionsKt.arrayListOf;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weltelio.server.ctssilver.function.util.SystemUtils;

import app.phone.bean.PhoneManagerBean;
import privacy.CommonPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.random.Random;

/**
 * 手机管家数据模型
 */
@StabilityInferred(parameters = 0)
public final class PhoneManagerViewModel extends ViewModel {

    public static final class Helper {

        public final int randomScore() {
            if (score != 0) return score;
            // Reached only while the shared score is still 0, since any earlier value, such as the
            // 50..69 seed from a ViewModel, is returned above; nextInt(6) gives 0..5, so the
            // result is 93..98.
            score = 93 + Random.Default.nextInt(6);
            return score;
        }

        public final String getManagerName() {
            if (SystemUtils.isRom("MIUI")) return "小米管家";
            if (SystemUtils.isRom("EMUI")) return "华为管家";
            if (SystemUtils.isRom("VIVO")) return "Vivo管家";
            if (SystemUtils.isRom("OPPO")) return "OPPO管家";
            return "手机管家";
        }

        public final boolean isOptimizeDue() {
            // A missing key yields 0, so the gap is the whole epoch time and the check is true;
            // with the 30-minute default, 1,800,000 ms must pass after the stored time.
            long past = ((SharedPreferences) CommonPrefs.common).getLong("phone_manager_optimize_time", 0);
            long interval = System.currentTimeMillis() - past;
            return interval >= optimizeInterval;
        }
    }

    public static final Helper helper = new Helper();


    public static int score = 0;
    public static long optimizeInterval = TimeUnit.MINUTES.toMillis(30L);


    public final MutableLiveData<Integer> scoreData;

    {
        if (score == 0) {
            // nextInt(20) gives 0..19, so the seed is 50..69; this is skipped once any instance or
            // Helper has set the score.
            score = Random.Default.nextInt(20) + 50;
        }
        scoreData = new MutableLiveData<>(score);
    }

    public ValueAnimator animator;

    public final ArrayList<String> securityItems = arrayListOf(new String[]{
            "防恶意截屏录屏保护", "WLAN安全检测", "硬件级防伪基站保护",
            "开启联网病毒查杀", "支付环境保护", "DNS防劫持保护",
            "安全输入检测", "自动检测恶意应用", "个人信息保护",
            "Log工具关闭"
    });

    public final ArrayList<String> interceptItems = arrayListOf(new String[]{
            "智能拦截恶意弹窗", "智能拦截无用信息", "智能拦截恶意提示",
            "智能拦截恶意网址信息"
    });
    public final ArrayList<String> cleanItems = arrayListOf(new String[]{
            "清理系统临时文件", "清理系统运行缓存", "系统防护开启",
            "信息智能识别", "手机管家自动更新"
    });
    public final ArrayList<String> optimizeItems = arrayListOf(new String[]{
            "优化手机性能", "优化自启应用", "优化手机耗电", "优化其他系统设置"
    });


    public int currentIndex = -1;
    public final MutableLiveData<ArrayList<PhoneManagerBean>> items = new MutableLiveData<>();

    public static final SparseIntArray cache = new SparseIntArray();


    public final int getOrPutValue(int key, int defaultValue) {
        // -1 marks an absent key, so a stored -1 cannot be told apart from a missing one and gets
        // replaced by the default; the cache is static, so all instances share entries.
        int value = cache.get(key, -1);
        if (value == -1) {
            cache.put(key, defaultValue);
            return defaultValue;
        }
        return value;
    }


    /**
     * Returns a copy of range consecutive items from a random start; range may be up to
     * list.size(): with size 10 and range 4 the start is 0..6, so the last item can be taken.
     */
    public final ArrayList<String> randomSubList(int range, ArrayList<String> list) {
        // The bound is size - range + 1; a range above size makes it zero or negative and nextInt
        // throws, while range 0 yields an empty list. The copy keeps the result independent of the
        // source list.
        int startIndex = Random.Default.nextInt(list.size() - range + 1);
        List<String> subList = list.subList(startIndex, startIndex + range);
        return new ArrayList<>(subList);
    }
}
