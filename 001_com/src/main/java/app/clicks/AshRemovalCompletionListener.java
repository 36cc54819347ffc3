/*
 * Runs when the ash-removal sound finishes playing. It frees the player, stops vibration and
 * tracks a finish event whose type depends on the tab and mode. Then it opens the result screen
 * with a matching title and closes the removal activity.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.AppContextHolder;
import tracking.EventTrackerHolder;
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity;
import com.weltelio.server.ctssilver.function.ash.JSAshResultProvider;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

import java.util.HashMap;
import java.util.Map;

public final class AshRemovalCompletionListener implements MediaPlayer.OnCompletionListener {

    @NonNull
    public final JSAshRemovalActivity activity;

    public AshRemovalCompletionListener(@NonNull JSAshRemovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.stop();
        activity.mediaPlayer.release();
        activity.vibrator.cancel();
        // Clearing the field after release leaves no reference to the released player.
        activity.mediaPlayer = null;
        String title;
        Map<String, String> data = new HashMap<>();
        // Tab 0 tracks "speaker" when earpieceMode is true and "earpiece" when it is false, and
        // uses the first title; any other tab tracks "water" and uses the second title.
        if (activity.selectedTab == 0) {
            if (activity.earpieceMode) {
                data.put("type", "speaker");
            } else {
                data.put("type", "earpiece");
            }
            title = "清灰排水已完成";
        } else {
            title = "手机排水已完成";
            data.put("type", "water");
        }
        EventTrackerHolder.get(AppContextHolder.context)
                .track("event_clear_dust_finish_page_show", data);
        Log.e("YM", "---source:" + activity.sourceLocation);
        // The result screen is launched before finish, so the user moves straight to it.
        JSSingleResultActivity.launch(activity, new JSAshResultProvider(title));
        activity.finish();
    }

}
