package ads.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment shown outside the app for an ad page (position is the trigger), around the
 * ad's view. Null shows nothing.
 */
public interface FragmentFactory {
    Fragment createFragment(Context context, String adsPage, int position, Bundle extras, View adsView);
}
