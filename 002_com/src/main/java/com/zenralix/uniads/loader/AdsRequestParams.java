/*
 * Holds the options for one ad request in a single string-keyed map. The constructor seeds
 * defaults and the typed getters cast entries back out. Callers add optional entries through
 * putExtra, which accepts only keys registered in UniAdsExtensions.sExtensions and values of the
 * registered class. Bidding support entries are taken out of the map by id with
 * removeBiddingSupport.
 */
package com.zenralix.uniads.loader;

import android.app.Activity;
import android.util.Log;
import android.util.Size;

import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import ads.core.UniAdsManager;
import ads.AdLoadCallback;

public final class AdsRequestParams<T extends UniAds> {
    public final HashMap params = new HashMap();

    /**
     * Seeds each request with width and height of -1, the application flag, a fresh random UUID,
     * the manager's policy group and version (narrowed to int), and fragment mode off.
     */
    public AdsRequestParams(UniAdsManager manager, boolean application) {
        params.clear();
        params.put("width", -1);
        params.put("height", -1);
        params.put("application", application);
        params.put("uuid", UUID.randomUUID());
        params.put("config_group", manager.getPolicyGroup());
        params.put("config_ver", (int) manager.policyVersion);
        params.put("fragment", false);
    }

    public boolean hasKey(String key) {
        return params.containsKey(key);
    }

    public boolean isApplication() {
        // The hasKey check comes first so that a missing entry gives false instead of a null
        // unboxing.
        return hasKey("application") && (Boolean) params.get("application");
    }

    public boolean isFragment() {
        // Compares by identity with Boolean.TRUE, which is the instance that autoboxing of true
        // produces.
        return Boolean.TRUE == params.get("fragment");
    }

    public Object getExtra(String key) {
        return params.get(key);
    }

    /**
     * A null value removes the key. An unregistered key or a value of the wrong type is logged and
     * ignored, leaving any earlier value in place.
     */
    public void putExtra(String key, Object value) {
        if (value == null) {
            params.remove(key);
            return;
        }
        Class expectedType = (Class) UniAdsExtensions.sExtensions.get(key);
        if (expectedType == null) {
            Log.e("UniAds", "key " + key + " is not a registered extension");
            return;
        }
        if (!expectedType.isInstance(value)) {
            Log.e("UniAds", "value " + value + " is not instanceof " + expectedType);
            return;
        }
        params.put(key, value);
    }

    public Activity getActivity() {
        if (hasKey("activity"))
            return (Activity) params.get("activity");
        return null;
    }

    public Size getSize() {
        // Width and height both default to -1 from the constructor.
        return new Size((Integer) params.get("width"), (Integer) params.get("height"));
    }

    public int getConfigGroup() {
        return (Integer) params.get("config_group");
    }

    public int getConfigVersion() {
        return (Integer) params.get("config_ver");
    }

    public UUID getUuid() {
        return (UUID) params.get("uuid");
    }

    public UniAdsProto.AdsPage getPage() {
        return (UniAdsProto.AdsPage) params.get("page");
    }

    public AdLoadCallback<T> getCallback() {
        return (AdLoadCallback<T>) params.get("callback");
    }

    public BiddingSupport removeBiddingSupport(int bidId) {
        // Builds the key as, for example, "bidding_support_7" for id 7. Removing it means each
        // bidding entry can be taken only once.
        return (BiddingSupport) params.remove(String.format(Locale.ROOT, "bidding_support_%d", Integer.valueOf(bidId)));
    }
}
