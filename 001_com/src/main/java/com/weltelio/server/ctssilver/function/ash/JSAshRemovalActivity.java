/*
 * Runs a timed speaker-cleaning screen with two tabs: tab 0 plays a speaker sound through the
 * loudspeaker or the earpiece, and tab 1 plays a water sound. A start click chooses the audio
 * route with setEarpieceMode and creates and starts a MediaPlayer in startPlayback. Playback also
 * starts a repeating vibration, and progressHandler copies the playback position into the progress
 * bar once per second. resetState undoes all of this and clears the playing flag, which
 * startPlayback checks before it does anything. The music and voice-call volumes are saved in
 * onCreate and written back in onDestroy, and both the close button and Back go through a cancel
 * dialog.
 */
package com.weltelio.server.ctssilver.function.ash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.ClickThrottle;
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher;
import com.weltelio.server.ctssilver.function.antivirus.DispatchingClickListener;
import com.weltelio.server.ctssilver.function.dialog.AuthorityDialogView;

import java.util.HashMap;

import ads.AdLoader;
import app.clicks.ActionClickListener;
import app.clicks.AshRemovalCompletionListener;
import app.clicks.DialogClickListener;
import app.clicks.FinishClickListener;
import app.clicks.ResultClickListener;
import app.clicks.ShortcutClickListener;
import ads.callback.AdConfig;
import app.core.GlobalState;
import tracking.EventTrackerHolder;

public class JSAshRemovalActivity extends AppCompatActivity {
    /**
     * Default for the "tab_index" extra; selectTab treats 0 as the speaker (dust) tab and 1 as the
     * water tab.
     */
    public static final int TAB_SPEAKER = 0;

    /**
     * Holds the "source" extra, which is null when the intent lacks it; onCreate adds it to the
     * page-show event only when it is non-empty.
     */
    public String sourceLocation = "";

    /**
     * STREAM_MUSIC volume read in onCreate and restored in onDestroy, since setEarpieceMode raises
     * that stream to its maximum.
     */
    public int savedRingVolume;
    /**
     * STREAM_VOICE_CALL volume, saved and restored the same way for the earpiece route.
     */
    public int savedVoiceVolume;
    /**
     * True from startPlayback until resetState; it blocks a second start and makes the earpiece
     * button act as stop.
     */
    public boolean playing;
    /**
     * Set by setEarpieceMode; resetState returns the audio mode to MODE_NORMAL only while this is
     * true.
     */
    public boolean earpieceMode = false;
    public LottieAnimationView waterAnimation;
    public LottieAnimationView earpieceAnimation;
    public LottieAnimationView speakerAnimation;
    public TextView waterTabTitle;
    public View waterTabContent;
    public TextView dustTabTitle;
    public View dustTabContent;
    /**
     * Last value given to selectTab; startPlayback also uses it to pick the sound.
     */
    public int selectedTab = 0;
    public ProgressBar progressBar;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public TextView statusText;
    public TextView speakerButton;
    public TextView earpieceButton;
    public AuthorityDialogView dialog;

    /**
     * Message 0 copies the player position (ms) into the progress bar and re-posts itself 1000 ms
     * later, so the chain runs until mediaPlayer is null or its messages are removed.
     */
    public Handler progressHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mediaPlayer == null) return;
                progressBar.setProgress(mediaPlayer.getCurrentPosition());
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    public ImageView closeButton;
    public FrameLayout speakerTab;
    public FrameLayout earpieceTab;

    // Dispatches clicks from the close button, the two action buttons and the two tabs.
    public static void handleClick(JSAshRemovalActivity activity, View view) {
        // The ids are tested in separate ifs, but a view has a single id, so at most one branch
        // runs per click.
        int id = view.getId();
        if (id == R.id.iv_close) {
            activity.showCancelDialog();
        }
        if (id == R.id.btn_speaker) {
            // The throttle singleton is created on first use, and a click it reports as a repeat
            // is dropped before any state changes.
            if (ClickThrottle.INSTANCE == null) {
                ClickThrottle.INSTANCE = new ClickThrottle();
            }
            if (ClickThrottle.INSTANCE.isRepeatClick(view)) {
                return;
            }
            if (!activity.playing) {
                EventTrackerHolder.get(GlobalState.app).track("event_clear_dust_speaker_click");
                // The loudspeaker route is set before playback starts; nothing happens while
                // already playing.
                activity.setEarpieceMode(false);
                activity.startPlayback();
                activity.statusText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.setButtonsEnabled(false);
                activity.speakerAnimation.setVisibility(View.VISIBLE);
                activity.earpieceAnimation.setVisibility(View.INVISIBLE);
                activity.speakerAnimation.playAnimation();
            }
        }
        if (id == R.id.btn_earpiece) {
            if (ClickThrottle.INSTANCE == null) {
                ClickThrottle.INSTANCE = new ClickThrottle();
            }
            if (ClickThrottle.INSTANCE.isRepeatClick(view)) {
                return;
            }
            if (!activity.playing) {
                // Here playback starts first and the route is chosen after; on the water tab the
                // audio goes to the loudspeaker and the water animation runs instead of the
                // earpiece one.
                activity.startPlayback();
                if (activity.selectedTab == 0) {
                    EventTrackerHolder.get(GlobalState.app).track("event_clear_dust_earpiece_click");
                    activity.setEarpieceMode(true);
                    activity.earpieceAnimation.setVisibility(View.VISIBLE);
                    activity.speakerAnimation.setVisibility(View.INVISIBLE);
                    activity.earpieceAnimation.playAnimation();
                } else {
                    EventTrackerHolder.get(GlobalState.app).track("event_clear_water_click");
                    activity.setEarpieceMode(false);
                    activity.waterAnimation.playAnimation();
                }
                activity.statusText.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.setButtonsEnabled(false);
            } else {
                // Already playing: this button acts as "stop"
                activity.resetState();
                activity.statusText.setVisibility(View.INVISIBLE);
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.setButtonsEnabled(true);
                // Re-applying the current tab brings back the speaker button and the labels that
                // startPlayback hid or replaced.
                activity.selectTab(activity.selectedTab);
            }
        }
        // Tab clicks reach here only while the tabs are enabled, and setButtonsEnabled(false)
        // disables them during playback.
        if (id == R.id.fl_tab_1) {
            activity.selectTab(0);
        }
        if (id == R.id.fl_tab_2) {
            activity.selectTab(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ash_removal_new);
        ConstraintLayout clContainer = findViewById(R.id.cl_container);
        closeButton = findViewById(R.id.iv_close);
        LinearLayout tabsLayout = findViewById(R.id.ll_tabs);
        speakerTab = findViewById(R.id.fl_tab_1);
        dustTabTitle = findViewById(R.id.tv_1);
        dustTabContent = findViewById(R.id.iv_1);
        earpieceTab = findViewById(R.id.fl_tab_2);
        waterTabTitle = findViewById(R.id.tv_2);
        waterTabContent = findViewById(R.id.iv_2);

        earpieceAnimation = findViewById(R.id.andro);
        speakerAnimation = findViewById(R.id.speaker);
        waterAnimation = findViewById(R.id.goldenlad);

        progressBar = findViewById(R.id.progress);
        statusText = findViewById(R.id.status_text);
        speakerButton = findViewById(R.id.btn_speaker);
        earpieceButton = findViewById(R.id.btn_earpiece);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // as empty.
        sourceLocation = getIntent().getStringExtra("source");

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(sourceLocation)) {
            params.put("source", sourceLocation);
        }
        EventTrackerHolder.get(GlobalState.app).track("event_clear_dust_page_show", params);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Volumes are captured before any setEarpieceMode call changes them.
        savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        savedVoiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // Optional standalone ad preload: width is the screen width minus 32 dp, so a 1080 px
        // screen at density 3 gives 1080 − 96 = 984 px, and height is -1.
        if (AdConfig.isAdEnabled("clean_dust_finish_standalone")) {
            AdLoader loader = ads.core.UniAdsManager.instance.createStandaloneLoader("clean_dust_finish_standalone");
            if (loader != null) {
                int width = SystemInfo.getScreenWidth(GlobalState.app) - SystemInfo.dpToPx(GlobalState.app, 32);
                int height = -1;

                WaterfallAdsLoader waterfallLoader = (WaterfallAdsLoader) loader;
                waterfallLoader.setSize(width, height);
                // The loader is bound to this activity only when it is not application-scoped.
                if (!waterfallLoader.isApplicationScope()) {
                    waterfallLoader.setActivity(this);
                }
                waterfallLoader.load();
            }
        }

        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        speakerButton.setOnClickListener(new FinishClickListener(this, 0));
        earpieceButton.setOnClickListener(new ResultClickListener(this, 0));
        speakerTab.setOnClickListener(new ActionClickListener(this, 0));
        earpieceTab.setOnClickListener(new ShortcutClickListener(this, 0));

        // The tab comes from the launching intent and defaults to TAB_SPEAKER; start always passes
        // 0.
        selectTab(getIntent().getIntExtra("tab_index", TAB_SPEAKER));
    }

    /**
     * Tracks the entry click with its location, then opens the screen on the speaker tab, passing
     * the location on as "source".
     */
    public static void start(Context context, String location) {
        EventTrackerHolder.get(GlobalState.app).track("event_clear_dust_click", "location", location);

        Intent intent = new Intent(context, JSAshRemovalActivity.class);
        intent.putExtra("source", location);
        intent.putExtra("tab_index", 0);
        context.startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tear-down order: dismiss the dialog, drop pending progress polls, restore saved volumes,
        // release the player, then cancel vibration.
        if (dialog != null) {
            dialog.dismiss();
        }
        progressHandler.removeCallbacksAndMessages(null);
        // An exception while restoring volumes is only printed, so the player and vibrator are
        // still released.
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedRingVolume, 0);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVoiceVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        mediaPlayer = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the foreground stops any running session and returns the UI to the idle state of
        // the current tab.
        resetState();
        statusText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        setButtonsEnabled(true);
        selectTab(selectedTab);
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes directly; it shows the cancel dialog.
        showCancelDialog();
    }

    @SuppressLint("MissingPermission")
    public final void resetState() {
        speakerAnimation.pauseAnimation();
        earpieceAnimation.pauseAnimation();
        waterAnimation.pauseAnimation();

        statusText.setVisibility(View.INVISIBLE);
        playing = false;
        if (earpieceMode && audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            earpieceMode = false;
        }
        // Pending polls are removed and the player is released and nulled, so startPlayback can
        // create a fresh player; progress resets to 0.
        progressHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        mediaPlayer = null;
        progressBar.setProgress(0);
    }

    public final void showCancelDialog() {

        // Each call builds a new dialog and overwrites the field, so onDestroy dismisses only the
        // latest one.
        dialog = new AuthorityDialogView(this);
        dialog.setActionListener(new DispatchingClickListener(this, 1));
        dialog.setCloseListener(new ClickDispatcher(this, 1));
        // The dialog is shown and its event tracked only while the activity is alive.
        if (SystemInfo.isActivityAlive(this)) {
            dialog.show();
            EventTrackerHolder.get(GlobalState.app).track("event_clean_cancel_dialog_show");
        }
    }

    @SuppressLint("MissingPermission")
    public final void startPlayback() {
        // Guard that makes repeated starts no-ops until resetState clears the flag.
        if (playing) return;
        // During playback only the earpiece button stays visible, relabelled as the stop control;
        // selectTab restores both.
        speakerButton.setVisibility(View.INVISIBLE);
        earpieceButton.setText("停止");

        playing = true;
        // The sound follows the tab: 0 loads soundofspeaker, any other value loads soundofwater.
        mediaPlayer = MediaPlayer.create(this, selectedTab == 0 ? R.raw.soundofspeaker : R.raw.soundofwater);
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.start();
        // The maximum is the duration in ms, the same unit getCurrentPosition gives
        // progressHandler.
        progressBar.setMax(mediaPlayer.getDuration());
        mediaPlayer.setOnCompletionListener(new AshRemovalCompletionListener(this));
        // The pattern alternates wait and vibrate from index 0: wait 1000 ms, vibrate 2000 ms,
        // wait 3000 ms, vibrate 4000 ms, then repeat from index 0 until cancel.
        vibrator.vibrate(new long[]{1000, 2000, 3000, 4000}, 0);
        // The first progress poll comes one second after the start.
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public final void setEarpieceMode(boolean earpiece) {
        // Without an AudioManager the earpieceMode flag is left unchanged as well.
        if (audioManager == null) return;
        earpieceMode = earpiece;

        // Loudspeaker route: music stream at its maximum, speakerphone on, normal mode.
        if (!earpiece) {

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            
        } else {

            // Earpiece route: voice-call stream at its maximum, speakerphone off, communication
            // mode.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    public final void selectTab(int i) {
        // Any value is stored, but only 0 and 1 update the views.
        selectedTab = i;
        if (i == 0) {

            dustTabTitle.setTextColor(getColor(R.color.jssilver_clean_title_color));
            dustTabContent.setVisibility(View.VISIBLE);
            waterTabTitle.setTextColor(getColor(R.color.js_text_A5));
            waterTabContent.setVisibility(View.GONE);
            earpieceAnimation.setVisibility(View.INVISIBLE);
            waterAnimation.setVisibility(View.INVISIBLE);
            speakerAnimation.setVisibility(View.VISIBLE);
            speakerButton.setVisibility(View.VISIBLE);
            earpieceButton.setVisibility(View.VISIBLE);
            speakerButton.setText(2114846783);
            earpieceButton.setText(2114846782);
            
        }
        if (i == 1) {
            
            waterTabTitle.setTextColor(getColor(R.color.jssilver_clean_title_color));
            waterTabContent.setVisibility(View.VISIBLE);
            dustTabTitle.setTextColor(getColor(R.color.js_text_A5));
            dustTabContent.setVisibility(View.GONE);
            earpieceAnimation.setVisibility(View.INVISIBLE);
            waterAnimation.setVisibility(View.VISIBLE);
            speakerAnimation.setVisibility(View.INVISIBLE);
            // The water tab offers a single action button.
            speakerButton.setVisibility(View.INVISIBLE);
            earpieceButton.setVisibility(View.VISIBLE);
            earpieceButton.setText(2114846781);
            
        }
    }

    public final void setButtonsEnabled(boolean b) {
        // Only the tabs are toggled; the action buttons stay clickable, so the earpiece button can
        // stop playback.
        speakerTab.setEnabled(b);
        earpieceTab.setEnabled(b);
    }

    
}
