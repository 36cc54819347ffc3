// Stand-in for SMS Messenger's ThreadActivity (not served): a conversation screen, the SIM cards it can send
// from and the one chosen.
package com.simplemobiletools.smsmessenger.activities;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import models.SimpleContact;
import thread.DislikeCallback;

public class ThreadActivity extends Activity {
    public int currentSIMCardIndex;
    public final ArrayList<DislikeCallback> availableSIMCards = new ArrayList<>();
    /** Loaded with the class. */
    public static final int INIT_MARKER = 0;
    public long threadId;
    public final ArrayList<SimpleContact> participants = new ArrayList<>();

    public View findCachedView(int id) {
        return findViewById(id);
    }

    public View 篇(int id) {
        return findViewById(id);
    }
}
