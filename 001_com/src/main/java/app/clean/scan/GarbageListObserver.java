/*
 * Any emission of the item lists, empty or not, makes a JSGcActivity host show
 * app.clean.GarbageCleanFragment, which is a different class from the scan fragment of the same
 * name. Other hosts are ignored, and requireActivity throws if the fragment is detached.
 */
package app.clean.scan;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.clean.garbage.CleanExpandItemBean;
import com.weltelio.server.ctssilver.function.clean.garbage.JSGcActivity;

import java.util.List;


public final class GarbageListObserver implements Observer<List<List<CleanExpandItemBean>>> {
  public final GarbageCleanFragment fragment;

  @Override
  public void onChanged(List<List<CleanExpandItemBean>> lists) {
    FragmentActivity activity = fragment.requireActivity();
    if (activity instanceof JSGcActivity) {
      JSGcActivity jsGcActivity = (JSGcActivity) activity;
      jsGcActivity.showFragment(new app.clean.GarbageCleanFragment());
    }
  }

  public GarbageListObserver(GarbageCleanFragment fragment) {
    this.fragment = fragment;
  }
}
