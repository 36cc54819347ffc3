/*
 * Entry screen for cleaning short-video caches. Static starters put a numeric type and a source
 * tag into the intent. onCreate then either mounts a VideoCleanFragment with those values or, when
 * no clean is due, opens the result screen with a fixed message and finishes. Back presses go to
 * the fragment's cancel dialog.
 */
package com.weltelio.server.ctssilver.function.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callback3.VideoCleaner;

import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.common.utils.Toaster;
import com.weltelio.server.ctssilver.function.result.JSSingleResultActivity;

public class JsVideoShortActivity extends AppCompatActivity {

    /**
     * Set only on the branch that adds the fragment; it stays null when the activity goes straight
     * to the result screen.
     */
    public VideoCleanFragment fragment;

    public int type;
    public String source;

    /**
     * Opens type 17 only when VideoCleaner.isDouyinInstalled() returns true; otherwise it just
     * shows a toast.
     */
    public static void startDouyinIfInstalled(Context context, String source) {
        if (VideoCleaner.isDouyinInstalled()) {
            start(context, source, 17);
        } else {
            Toaster.showMessage(context, "尚未安装抖音");
        }
    }

    public static void start(Context context, String source, int type) {
        Intent intent = new Intent(context, JsVideoShortActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Type 17 and type 18 each have their own title resource. Any other value, including the
     * default 16 used in onCreate, gets the wx string.
     */
    public static String titleFor(Context context, int type) {
        if (type == 17) {
            return context.getString(R.string.js_video_short_tag_dy);
        }
        if (type == 18) {
            return context.getString(R.string.js_video_short_tag_ks);
        }
        return context.getString(R.string.js_video_short_tag_wx);
    }

    /**
     * Same as startDouyinIfInstalled, but for type 18 and gated on isKuaishouInstalled().
     */
    public static void startKuaishouIfInstalled(Context context, String source) {
        if (VideoCleaner.isKuaishouInstalled()) {
            start(context, source, 18);
        } else {
            Toaster.showMessage(context, "尚未安装快手");
        }
    }

    /**
     * super is never called, so back never finishes the activity directly, and with a null
     * fragment the press does nothing.
     */
    @Override
    public final void onBackPressed() {
        if (fragment != null) {
            fragment.showCancelDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Lets the layout extend under the status bar, which is made transparent so the
            // content shows through.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.justshrotnesult_act_main);

        // A missing type extra gives 16, and a null or empty source becomes "feature".
        type = getIntent().getIntExtra("type", 16);
        source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            source = "feature";
        }

        // The fragment is shown only when the cleaner reports a clean of this type as due.
        // Otherwise the result screen opens directly and this activity finishes.
        if (VideoCleaner.instance.isCleanDue(type)) {
            VideoCleanFragment cleanFragment = new VideoCleanFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            args.putString("source", source);
            cleanFragment.setArguments(args);
            fragment = cleanFragment;
            // commitAllowingStateLoss avoids an IllegalStateException if the state was already
            // saved, but the add may be lost on restore.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commitAllowingStateLoss();
        } else {
            JsVideoShortResult result = new JsVideoShortResult();
            result.isDouyin = type == 17;
            result.title = titleFor(this, type);
            result.describe = "手机已经很干净了";
            result.source = source;
            result.type = type;

            JSSingleResultActivity.launch(JsVideoShortActivity.this, result);

            finish();
        }

    }
}
