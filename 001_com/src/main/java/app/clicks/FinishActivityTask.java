/*
 * A deferred finish step shared by two screens and chosen by mode. Mode 0 treats the activity as
 * the ash-removal screen and only finishes it. Any other value treats it as the phone-manager
 * screen, opens its completion result and then finishes it. Each branch acts only while the
 * activity is alive.
 */
package app.clicks;

import androidx.fragment.app.FragmentActivity;

import com.zenralix.matrix.SystemInfo;
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerCompleteProvider;
import com.weltelio.server.ctssilver.function.phonemanager.PhoneManagerViewModel;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public final class FinishActivityTask implements Runnable {

    /**
     * Selects the branch in run(), and it must match the activity's real type, because each branch
     * casts to that type.
     */
    public final int mode;
    public final FragmentActivity activity;

    public FinishActivityTask(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: mode 0 with a JSAshRemovalActivity just finishes it, and mode 1 with a
        // JSPhoneManagerActivity shows the result first; a mismatched pair throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                JSAshRemovalActivity ashActivity = (JSAshRemovalActivity) activity;
                if (SystemInfo.isActivityAlive(ashActivity)) {
                    ashActivity.finish();
                }
                break;
            }
            default: {
                JSPhoneManagerActivity phoneActivity = (JSPhoneManagerActivity) activity;
                if (SystemInfo.isActivityAlive(phoneActivity)) {
                    PhoneManagerViewModel.Helper companion = PhoneManagerViewModel.helper;
                    // The result carries the activity's source, the helper's manager name and a
                    // score from randomScore.
                    JSSingleResultActivity.launch(phoneActivity,
                            new JSPhoneManagerCompleteProvider(phoneActivity.source,
                                    companion.getManagerName(),
                                    companion.randomScore()));
                    phoneActivity.finish();
                }
                break;
            }
        }
    }

}
