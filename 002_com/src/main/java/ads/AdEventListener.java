package ads;

import com.zenralix.uniads.UniAds;

import java.util.Map;

/**
 * The app's listener for shown and clicked ads: count is the number of shows (or clicks) so far in
 * this process, counts the same per placement id.
 */
public interface AdEventListener {
    void onAdShow(UniAds ads, int count, Map counts);

    void onAdClick(UniAds ads, int count, Map counts);
}
