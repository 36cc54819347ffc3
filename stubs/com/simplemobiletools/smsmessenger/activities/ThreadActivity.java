// Stand-in for SMS Messenger's ThreadActivity (not served): a conversation screen, the SIM cards it can send
// from and the one chosen.
package com.simplemobiletools.smsmessenger.activities;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import thread.DislikeCallback;

public class ThreadActivity extends Activity {
    public int currentSIMCardIndex;
    public final ArrayList<DislikeCallback> availableSIMCards = new ArrayList<>();

    public View 篇(int id) {
        return findViewById(id);
    }
}
