/*
 * View holder for the tools page. initViews looks up the page's title, buttons and cards and
 * builds a table of per-category size totals, and openTool turns a tool key into the matching
 * activity launch. The category list observers and RepeatSizeObserver fill that table under the
 * same keys it uses. Every string the click listeners pass to openFileCategory or checkAndOpen
 * appears as a case in openTool.
 */
package app.function.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import tracking.EventTrackerHolder;
import app.viewholder.AbstractViewBinder;

import com.weltelio.server.ctssilver.common.utils.CommonPrefs;
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity;
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity;
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;
import com.weltelio.server.ctssilver.function.document.JSActivityFileManagement;
import com.weltelio.server.ctssilver.function.memory.JSMemoryOptActivity;
import com.weltelio.server.ctssilver.function.memory.JSMemoryOptResultProvider;
import com.weltelio.server.ctssilver.function.mobile.JSMobileCheckActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;
import com.weltelio.server.ctssilver.function.video.JsVideoShortActivity;
import com.weltelio.server.ctssilver.function.wf.JsWifiActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

public final class ToolsPageHolder extends AbstractViewBinder {
    public View mTitleView;

    public View mRootCard;

    public View mScanButton;

    public View mContinueView;

    public View mCardOne;

    public View mCardTwo;

    public View mCardThree;

    public View mCardFour;

    public View mCardFive;

    public View mCardSixteen;

    public View mCardFifteen;

    public View mCardFourteen;

    public View mCardThirteen;

    public View mCardTwelve;

    public View mCardNine;

    public View mCardTen;

    public View mCardSeven;

    /**
     * Maps each category key to its running size total. initViews creates six fresh holders, so
     * calling it again resets every total to 0.
     */
    public HashMap<String, SizeHolder> mSubItems;

    /**
     * Sorted set of the tool keys "gc", "dy" and "ks", each of which is also a case in openTool.
     */
    public static final TreeSet SUPPORTED_TOOLS;

    static {
        SUPPORTED_TOOLS = new TreeSet(Arrays.asList( "gc", "dy", "ks"));
    }

    @Override
    public final void initViews() {
        this.mTitleView = findView(2114519104);
        this.mRootCard = findView(2114519142);
        this.mContinueView = findView(2114519134);
        this.mScanButton = findView(2114519143);
        this.mCardSixteen = findView(2114519127);
        this.mCardThirteen = findView(2114519150);
        this.mCardFour = findView(2114519155);
        this.mCardSeven = findView(2114519146);
        this.mCardThree = findView(2114519130);
        this.mCardTwo = findView(2114519144);
        this.mCardTen = findView(2114519140);
        this.mCardFourteen = findView(2114519138);
        this.mCardTwelve = findView(2114519135);
        this.mCardFifteen = findView(2114519137);
        this.mCardOne = findView(2114519136);
        this.mCardNine = findView(2114519139);
        this.mCardFive = findView(2114519196);

        mSubItems = new HashMap();
        mSubItems.put("file_video", new SizeHolder());
        mSubItems.put("file_pic", new SizeHolder());
        mSubItems.put("file_audio", new SizeHolder());
        mSubItems.put("file_doc", new SizeHolder());
        mSubItems.put("file_big_file", new SizeHolder());
        mSubItems.put("file_repeat", new SizeHolder());
    }

    public ToolsPageHolder(View view) {
        super(view);
    }

    /**
     * Launches the screen for a tool key and forwards pageId to each launcher; for memory
     * optimisation pageId also becomes the tracked location. A null context returns at once, a key
     * with no case does nothing, and a null key makes the string switch throw
     * NullPointerException.
     */
    public final void openTool(String type, String pageId, Context context) {
        if (context == null) {
            return;
        }

        switch (type) {
            case "dy":
                JsVideoShortActivity.startDouyinIfInstalled(context, pageId);
                break;
            case "ks":
                JsVideoShortActivity.startKuaishouIfInstalled(context, pageId);
                break;
            case "wifi_opt":
                JsWifiActivity.start(context, pageId);
                break;
            // All six file categories open the same file-management activity and differ only in
            // the media type string.
            case "file_doc":
                JSActivityFileManagement.launch(context, "media_type_doc", pageId);
                break;
            case "file_big_file":
                JSActivityFileManagement.launch(context, "media_type_bigfile", pageId);
                break;
            case "file_repeat":
                JSActivityFileManagement.launch(context, "media_type_duplicate_file", pageId);
                break;
            case "file_video":
                JSActivityFileManagement.launch(context, "media_type_video", pageId);
                break;
            case "file_pic":
                JSActivityFileManagement.launch(context, "media_type_image", pageId);
                break;
            case "file_audio":
                JSActivityFileManagement.launch(context, "media_type_audio", pageId);
                break;

            case "mobile_check":
                JSMobileCheckActivity.start(context, pageId);
                break;

            case "one_speed":
                Js1AccelerateActivity.launch(context, pageId);
                break;

            case "memory_opt": {
                // An empty or null pageId skips the event but still opens the tool.
                if (!TextUtils.isEmpty(pageId)) {
                    EventTrackerHolder.get(context)
                            .track("event_powerful_acceleration_click", "location", pageId);
                }
                // With no stored time, the default 0 makes the elapsed value the whole current
                // epoch time, so a first run takes the optimisation branch for any shorter
                // interval.
                long lastTime = CommonPrefs.PrefsAccessor.loadLong("pre_memory_accelerate_time", 0L);
                // Optimise again only once the interval since the last run has passed,
                // otherwise go straight to the result page.
                if (System.currentTimeMillis() - lastTime > JSMemoryOptActivity.ONE_HOUR_MILLIS) {
                    // The test is strict: if the interval is an hour, a click exactly an hour
                    // after the last run still reaches the result page, while a minute later it
                    // opens the optimiser.
                    Intent intent = new Intent(context, JSMemoryOptActivity.class);
                    // Finishes any activities above an existing JSMemoryOptActivity in the task
                    // before showing it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    // Leaving the switch here keeps the result page from also launching.
                    break;
                }
                JSSingleResultActivity.launch(context, JSMemoryOptResultProvider.createInCd());
                break;
            }

            case "battery_opt":
                JSBatteryOptimizationActivity.launch(context, pageId);
                break;

            case "gc":
                JSGcActivity.start(context, pageId);
                break;

            case "ash":
                JSAshRemovalActivity.start(context, pageId);
                break;

            default:
                break;
        }
    }

    /**
     * Mutable total for one file category, which stays 0 until an observer writes it.
     */
    public static final class SizeHolder {
        public long totalSize = 0L;
    }
}
