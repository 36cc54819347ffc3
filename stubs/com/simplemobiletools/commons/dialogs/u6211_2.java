// Stand-in for Simple-Commons' dialog (not served) that asks to make the app the default SMS app and hands the
// outcome to its callback.
package com.simplemobiletools.commons.dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class u6211_2 {
    public final Context 晴;
    public final AppCompatDialog 雨;
    public final Function1<Boolean, Unit> 祸;

    public u6211_2(Context context, Function1<Boolean, Unit> callback) {
        this.晴 = context;
        this.雨 = new AppCompatDialog(context);
        this.祸 = callback;
    }
}
