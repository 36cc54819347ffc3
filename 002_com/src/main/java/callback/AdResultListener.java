package callback;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAds;

/**
 * An ad the screen puts into its layout as a fragment.
 */
public interface AdResultListener extends UniAds {
    Fragment getFragment();
}
