/*
 * Shows a settings screen with one on/off switch whose state lives in the shared preference
 * "is_show_allow_recommend_switch". The constructor reads the stored flag into allowRecommend, and
 * onCreate renders it through updateSwitch. Each tap on the switch container flips the state
 * through updateSwitch and then sends a tracking event with the new state. updateSwitch keeps the
 * label, the icon, the field and the preference in step.
 */
package com.weltelio.server.ctssilver.function.me;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.weltelio.server.ctssilver.R;

import java.util.HashMap;

import privacy.CommonPrefs;

import app.core.GlobalState;

import tracking.EventTrackerHolder;

public class JSAdPersonalizationActivity extends AppCompatActivity {
    public boolean allowRecommend;

    public TextView statusText;
    public ImageView switchIcon;

    public JSAdPersonalizationActivity() {
        // Read at construction, before onCreate runs, so the first render uses the stored value.
        // It is false when nothing was saved yet.
        allowRecommend = ((SharedPreferences) CommonPrefs.common).getBoolean("is_show_allow_recommend_switch", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.layout_ad_personalization);
        int iconSize = (int) getResources().getDimension(R.dimen.icon_size_54);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.icon_back_black);
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // here to a 54-dimen square first.
        drawable.setBounds(0, 0, iconSize, iconSize);
        ((TextView) findViewById(R.id.back_btn)).setCompoundDrawablesRelative(drawable, null, null, null);
        statusText = findViewById(R.id.status_text);
        switchIcon = findViewById(R.id.switch_icon);
        findViewById(R.id.back_btn).setOnClickListener((v) -> {
            onBackPressed();
        });
        // Also writes the loaded value straight back to the preference, since updateSwitch always
        // persists.
        updateSwitch(allowRecommend);
        findViewById(R.id.switch_container).setOnClickListener((v) -> {
            if (allowRecommend) {
                updateSwitch(false);
            } else {
                updateSwitch(true);
            }
            // Read after updateSwitch, so the event reports the new state. For example, a tap
            // while on logs "off".
            boolean allowAdRecommendSwitch = allowRecommend;
            HashMap<String, Object> params = new HashMap<>();
            params.put("state", allowAdRecommendSwitch ? "on" : "off");
            params.put("location", "setting");
            EventTrackerHolder.get(GlobalState.app).track("event_ad_config_switch_click", params);
        });
        EventTrackerHolder.get(this).track("event_ad_config_page_show");
    }

    /**
     * Formats R.string.current_mode_fmt with the open or close label and picks the matching switch
     * image.
     */
    public final void updateSwitch(boolean isOpen) {
        if (isOpen) {
            statusText.setText(String.format(getString(R.string.current_mode_fmt), getString(R.string.open)));
            switchIcon.setImageResource(R.drawable.icon_switch_open);
        } else {
            statusText.setText(String.format(getString(R.string.current_mode_fmt), getString(R.string.close)));
            switchIcon.setImageResource(R.drawable.icon_switch_close);
        }
        // Field and preference change together on every call, so a later screen start sees the
        // last choice.
        allowRecommend = isOpen;
        CommonPrefs.writer.putBool("is_show_allow_recommend_switch", allowRecommend);
    }
}
