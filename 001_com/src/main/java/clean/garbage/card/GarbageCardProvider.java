/*
 * Clean-screen fragment that reports a fixed layout id and wraps the created view in a
 * GarbageCardHolder. When views are bound, it observes the view model's cleanDone LiveData with
 * this fragment as lifecycle owner, using a DispatchingObserver. It then calls cleanAllSelected.
 */
package clean.garbage.card;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.weltelio.server.ctssilver.function.antivirus.DispatchingObserver;
import com.weltelio.server.ctssilver.function.clean.CleanViewModel;
import com.weltelio.server.ctssilver.function.clean.garbage.BaseCleanFragment;
import com.weltelio.server.ctssilver.function.clean.garbage.GarbageViewHolder;

public class GarbageCardProvider extends BaseCleanFragment {
    public static final int DEFAULT_POSITION;

    @Override
    public final int getLayoutId() {
        return 2114584626;
    }

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final GarbageViewHolder createBinding(View view) {
        return new GarbageCardHolder(view);
    }

    @Override
    public final void bindViews(GarbageViewHolder garbageViewHolder, CleanViewModel cleanViewModel) {
        ((LiveData) cleanViewModel.cleanDone).observe(this, new DispatchingObserver(this, 1));
        // Runs on every bindViews call, after the cleanDone observer has been attached.
        cleanViewModel.cleanAllSelected();
    }
}
