package ads;

import com.zenralix.uniads.AdsHolder;
import com.zenralix.uniads.UniAds;

/**
 * The end of a page load: the winning ad, or onFailed when no placement delivered one.
 */
public interface AdLoadCallback<T extends UniAds> {
    void onLoaded(AdsHolder<T> holder);

    default void onFailed() {
    }
}
