/*
 * Observer that mirrors each new scan result list into the activity's adapter and scrolls to the
 * newest row. A null list leaves the adapter unchanged.
 */
package app.oneopt;

import androidx.lifecycle.Observer;

import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;

import java.util.List;

public final class ResultsObserver implements Observer<List<ScanResultItem>> {

    public final JsOneOptActivity activity;

	public ResultsObserver(JsOneOptActivity activity) {
		this.activity = activity;
	}

    public final void onChanged(List<ScanResultItem> obj) {
        List items = obj;
        if (items != null) {
            JsOneOptActivity activity = this.activity;
            ResultAdapter adapter = activity.resultAdapter;
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
            // Scrolling to the last index shows the latest entry; three items give position 2.
            activity.layoutManager.scrollToPosition(activity.resultAdapter.getItemCount() - 1);
        }
    }
}
