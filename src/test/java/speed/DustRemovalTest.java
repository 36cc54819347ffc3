package speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import apptest.AppFlow;
import apptest.FreshProcessRunner;
import clean.CleanFlow;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.ash.JSAshRemovalActivity;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

/** The tools tab's dust tile plays the raw sound through the speaker or the earpiece, then the result; volumes come back. */
@RunWith(FreshProcessRunner.class)
public class DustRemovalTest {
    private final AudioManager audio = AppFlow.app().getSystemService(AudioManager.class);

    private static DataSource source(int raw) {
        return DataSource.toDataSource("android.resource://" + AppFlow.app().getPackageName() + "/" + raw);
    }

    /** The clip as the media framework knows it: only the raw sounds given here can be played. */
    private static void sound(int raw, int millis) {
        ShadowMediaPlayer.addMediaInfo(source(raw), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The dust screen the tools tab opens, with the music and call volumes the user had. */
    private ActivityController<JSAshRemovalActivity> open() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 3, 0);
        CleanFlow.main(1).findViewById(R.id.item_ash).performClick();
        Intent intent = AppFlow.nextStarted();
        assertEquals(JSAshRemovalActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(JSAshRemovalActivity.class, intent).setup();
    }

    /** A second tap on the play buttons counts after 400 ms of the wall clock. */
    private static void tapAfterAWhile(Activity activity, String text) throws InterruptedException {
        Thread.sleep(450);
        CleanFlow.tap(activity, text);
    }

    @Test
    public void theSpeakerPlaysTheDustSoundAtFullVolumeUntilTheResultAndTheVolumesComeBack() throws Exception {
        sound(R.raw.soundofspeaker, 30000);
        ActivityController<JSAshRemovalActivity> controller = open();
        JSAshRemovalActivity ash = controller.get();
        CleanFlow.tap(ash, "扬声器清灰");
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(CleanFlow.shows(ash, "停止") && !CleanFlow.shows(ash, "扬声器清灰"));
        assertTrue(shadowOf(AppFlow.app().getSystemService(Vibrator.class)).isVibrating());
        assertEquals(30000, ash.progressBar.getMax());
        AppFlow.idle(Duration.ofSeconds(2));
        int progress = ash.progressBar.getProgress();
        assertTrue(progress >= 2000 && progress < 30000 && progress <= ash.mediaPlayer.getCurrentPosition());
        assertNull(AppFlow.nextStarted());

        AppFlow.idle(Duration.ofSeconds(30));
        Activity result = AppFlow.start(AppFlow.nextStarted());
        assertTrue(result instanceof JSSingleResultActivity);
        assertTrue(CleanFlow.shows(result, "清灰排水已完成"));
        assertTrue(ash.isFinishing());
        assertFalse(shadowOf(AppFlow.app().getSystemService(Vibrator.class)).isVibrating());
        controller.pause().stop().destroy();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Test
    public void theEarpieceAndTheDrainPlayTheirOwnWayStopOnTapAndLeavingAsksFirst() throws Exception {
        sound(R.raw.soundofspeaker, 5000);
        sound(R.raw.soundofwater, 5000);
        ActivityController<JSAshRemovalActivity> controller = open();
        JSAshRemovalActivity ash = controller.get();
        CleanFlow.tap(ash, "听筒清灰");
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        tapAfterAWhile(ash, "停止");
        assertNull(ash.mediaPlayer);
        assertEquals(0, ash.progressBar.getProgress());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertTrue(CleanFlow.shows(ash, "扬声器清灰") && CleanFlow.shows(ash, "听筒清灰"));

        // The drain tab plays the water sound out loud; leaving asks, "keep" goes on, the other ends without a result.
        CleanFlow.tap(ash, "排水");
        assertFalse(CleanFlow.shows(ash, "扬声器清灰"));
        tapAfterAWhile(ash, "开始排水");
        assertEquals(source(R.raw.soundofwater), shadowOf(ash.mediaPlayer).getDataSource());
        assertTrue(audio.isSpeakerphoneOn());
        ash.findViewById(R.id.iv_close).performClick();
        assertTrue(CleanFlow.shows(ash, "确定要停止吗？"));
        ash.dialog.closeButton.performClick();
        assertFalse(ash.dialog.getDialog().isShowing());
        assertTrue(ash.playing);
        ash.onBackPressed();
        ash.dialog.actionText.performClick();
        assertTrue(ash.isFinishing());
        assertNull(AppFlow.nextStarted());
        controller.pause().stop().destroy();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
}

