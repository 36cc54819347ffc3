package callback;

import android.view.View;

import com.zenralix.uniads.UniAds;

/**
 * An ad the screen puts into its layout as a view.
 */
public interface AdCallback extends UniAds {
    View getView();
}
