package ads;

import com.zenralix.uniads.UniAds;

/**
 * What a screen hears from an ad it shows (UniAds.setCallback). Each is told at most once, on the
 * main thread; a screen implements the ones it needs.
 */
public interface AdCallback2 {
    default void onShow(UniAds ads) {
    }

    default void onInteraction(UniAds ads) {
    }

    default void onDismiss(UniAds ads) {
    }
}
