// Stand-in for the outside-ads SDK's pop-up host (not served): started for a trigger (the position: 512 Wi-Fi
// connected, 128 app installed, 256 app removed, 4 charging) with the trigger's extras, it asks the fragment
// factory that the app handed to the ad layer for that trigger's pop-up and shows it around the ad view. The
// ad networks never fill, so the ad view stays an empty container.
package com.global.ads.outside;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ads.AdManager;
import ads.fragment.FragmentFactory;

public class OutsideActivity extends AppCompatActivity {
    public static final String EXTRA_ADS_PAGE = "ads_page";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TRIGGER = "trigger_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        FragmentFactory factory = AdManager.appInfo;
        Bundle trigger = getIntent().getBundleExtra(EXTRA_TRIGGER);
        Fragment fragment = factory == null ? null : factory.createFragment(this,
                getIntent().getStringExtra(EXTRA_ADS_PAGE), getIntent().getIntExtra(EXTRA_POSITION, 0),
                trigger != null ? trigger : new Bundle(), new FrameLayout(this));
        if (fragment == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }
}
