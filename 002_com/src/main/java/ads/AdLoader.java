package ads;

import com.zenralix.uniads.UniAds;

/**
 * A loader of one ad page, as UniAdsManager hands it out (a WaterfallAdsLoader).
 */
public interface AdLoader<T extends UniAds> {
}
