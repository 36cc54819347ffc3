package ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.PlaceholderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loaded ads kept for a later load of the same placement (UniAdsManager.cacheAds puts them in,
 * WaterfallAdsLoader.takeCachedAds takes them out). Used on the main thread.
 */
public final class AdsCache {
    public final Application application;
    /**
     * provider -> placement id -> the context the ad was loaded for (its activity or the
     * application) -> ads, the newest last.
     */
    public final HashMap<UniAds.AdsProvider, HashMap<String, HashMap<Context, List<UniAds>>>> adsByProvider = new HashMap<>();
    public final HashMap<Activity, Set<UniAds>> adsByActivity = new HashMap<>();
    public final HashSet<UniAds> detachedAds = new HashSet<>();

    // 1: drop the ads of a stopped provider, 2: drop the ads of a placement no page uses any more,
    // 3: drop the expired ads and those of finished activities, again in 60 s while any are left
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final ArrayList<UniAds> dropped = new ArrayList<>();
            for (UniAds ads : all()) {
                final boolean drop;
                if (msg.what == 1) drop = ads.getProvider() == msg.obj;
                else if (msg.what == 2) drop = ads.getProvider() == ((ProviderPage) msg.obj).provider && ((ProviderPage) msg.obj).pageId.equals(ads.getPlacementId());
                else drop = ads.isExpired() || ads.getContext() instanceof Activity && !(ads.getContext() instanceof PlaceholderActivity) && ((Activity) ads.getContext()).isFinishing();
                if (drop) dropped.add(ads);
            }
            for (UniAds ads : dropped) {
                remove(ads);
                ads.recycle();
            }
            if (msg.what == 3 && !all().isEmpty() && !hasMessages(3)) sendEmptyMessageDelayed(3, 60000L);
        }
    };

    public AdsCache(Application application) {
        this.application = application;
    }

    /**
     * Files the ad under its provider, placement and context. The manager then keeps it in
     * adsByActivity or detachedAds.
     */
    public boolean canCache(UniAds ads) {
        HashMap<String, HashMap<Context, List<UniAds>>> placements = adsByProvider.get(ads.getProvider());
        if (placements == null) adsByProvider.put(ads.getProvider(), placements = new HashMap<>());
        HashMap<Context, List<UniAds>> contexts = placements.get(ads.getPlacementId());
        if (contexts == null) placements.put(ads.getPlacementId(), contexts = new HashMap<>());
        List<UniAds> list = contexts.get(ads.getContext());
        if (list == null) contexts.put(ads.getContext(), list = new ArrayList<>());
        if (list.contains(ads)) return false;
        list.add(ads);
        return true;
    }

    public List<UniAds> all() {
        final ArrayList<UniAds> all = new ArrayList<>(detachedAds);
        for (Set<UniAds> set : adsByActivity.values()) all.addAll(set);
        return all;
    }

    public void remove(UniAds ads) {
        detachedAds.remove(ads);
        for (Iterator<Set<UniAds>> it = adsByActivity.values().iterator(); it.hasNext(); ) {
            Set<UniAds> set = it.next();
            if (set.remove(ads) && set.isEmpty()) it.remove();
        }
        final Map<String, HashMap<Context, List<UniAds>>> placements = adsByProvider.get(ads.getProvider());
        final Map<Context, List<UniAds>> contexts = placements == null ? null : placements.get(ads.getPlacementId());
        final List<UniAds> list = contexts == null ? null : contexts.get(ads.getContext());
        if (list == null || !list.remove(ads) || !list.isEmpty()) return;
        contexts.remove(ads.getContext());
        if (!contexts.isEmpty()) return;
        placements.remove(ads.getPlacementId());
        if (placements.isEmpty()) adsByProvider.remove(ads.getProvider());
    }

    /**
     * A provider with one of its placement ids.
     */
    public static final class ProviderPage {
        public final UniAds.AdsProvider provider;
        public final String pageId;

        public ProviderPage(UniAds.AdsProvider provider, String pageId) {
            this.provider = provider;
            this.pageId = pageId;
        }
    }
}
