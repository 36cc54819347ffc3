package com.zenralix.uniads.internal;

import android.app.Activity;

/**
 * The activity UniAdsManager creates outside the framework, for networks that need an activity
 * before the app shows one. It is never started.
 */
public class PlaceholderActivity extends Activity {
}
