package ads;

import android.content.Context;

import com.zenralix.uniads.UniAds;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.fragment.FragmentFactory;
import eventreport.ReportListener;
import page.PageFactory;

/**
 * What the app hands to the ad layer at start: the lock screen pages, the outside-app fragments and
 * the listener of shown and clicked ads; and where ad events go.
 */
public final class AdManager {
    public static volatile PageFactory pageFactory;
    public static volatile FragmentFactory appInfo;
    public static volatile AdEventListener eventListener;
    /**
     * Sees every ad event (AdUtils.EventBuilder.report). None unless the app sets one.
     */
    public static volatile ReportListener eventSink;
    /**
     * One thread, so the reports run in order and the counts below need no lock.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static int showCount, clickCount;
    public static final HashMap<String, Integer> showCounts = new HashMap<>(), clickCounts = new HashMap<>();

    public static void setPageFactory(PageFactory factory) {
        pageFactory = factory;
    }

    public static void setAppInfo(FragmentFactory factory) {
        appInfo = factory;
    }

    public static void setEventListener(AdEventListener listener) {
        eventListener = listener;
    }

    /**
     * No Huawei network is part of this ad layer, so there is nothing to start: false, and the
     * caller may ask again.
     */
    public static boolean initHuawei(Context context) {
        return false;
    }

    /**
     * A shown (type 1) or clicked (type 2) ad is counted, in total and per placement, and handed to
     * the event listener with the counts. A verified reward (type 3) is not counted.
     */
    public static final class ReportTask implements Runnable {
        public final UniAds ads;
        public final int type;
        public final String placement;

        public ReportTask(UniAds ads, int type, String placement) {
            this.ads = ads;
            this.type = type;
            this.placement = placement;
        }

        @Override
        public void run() {
            final AdEventListener listener = eventListener;
            if (type == 1) {
                showCount++;
                showCounts.put(placement, showCounts.containsKey(placement) ? showCounts.get(placement) + 1 : 1);
                if (listener != null) listener.onAdShow(ads, showCount, new HashMap<>(showCounts));
            } else if (type == 2) {
                clickCount++;
                clickCounts.put(placement, clickCounts.containsKey(placement) ? clickCounts.get(placement) + 1 : 1);
                if (listener != null) listener.onAdClick(ads, clickCount, new HashMap<>(clickCounts));
            }
        }
    }
}
