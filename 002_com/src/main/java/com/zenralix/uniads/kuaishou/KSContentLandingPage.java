/*
 * Activity that shows a Kuaishou content page for a placement id passed in its intent. onCreate
 * and onNewIntent both hand the intent to handleIntent. handleIntent sets the SDK theme from the
 * dark_mode extra, loads the page and puts its fragment into the layout's ks_container_id view. It
 * closes the activity when the id is missing or no page comes back.
 */
package com.zenralix.uniads.kuaishou;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zenralix.uniads.R;

public class KSContentLandingPage extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kscontent_landing_page);
        // Lets the page appear above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        long placementId = intent.getLongExtra("placement_id", 0L);
        // A missing extra reads as 0, which is treated as no placement.
        if (placementId == 0L) {
            finish();
            return;
        }
        boolean darkMode = intent.getBooleanExtra("dark_mode", false);
        if (darkMode) {
            KsAdSDK.setThemeMode(1);
        } else {
            KsAdSDK.setThemeMode(0);
        }
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(placementId).build());
        if (contentPage == null) {
            finish();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.ks_container_id, contentPage.getFragment()).commitAllowingStateLoss();
        }
    }
}
