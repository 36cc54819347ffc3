// Stand-in for SMS Messenger's Context extensions (not served) in the form the click dispatchers call them.
package com.simplemobiletools.smsmessenger.extensions;

import android.content.Context;

import com.simplemobiletools.smsmessenger.helpers.Config;

public final class ContextKt {
    public static Config getConfig(Context context) {
        return new Config(context);
    }
}
