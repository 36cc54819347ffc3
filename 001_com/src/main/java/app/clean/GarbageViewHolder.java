/*
 * Subclass of the shared garbage view holder that finds the junk list, the clean button and the
 * large size text by id in initViews; GarbageCleanFragment.bindViews casts to it to reach these
 * three views.
 */
package app.clean;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.weltelio.server.ctssilver.R;

public final class GarbageViewHolder extends com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder {

  public ExpandableListView listView;
  public TextView totalText;
  public TextView sizeText;

  public GarbageViewHolder(View view) {
    super(view);
  }

  @Override
  public final void initViews() {
    listView = (ExpandableListView)findView(R.id.garbage_listView);
    totalText = (TextView)findView(R.id.clean_btn);
    sizeText = (TextView)findView(R.id.clean_large_text);
  }
}
