/*
 * Supplies result-page content for the battery flow. getType always reports BATTERY_OPTIMIZING,
 * and getContentView inflates one fixed layout without binding any data into it.
 */
package com.weltelio.server.ctssilver.function.battery;

import android.content.Context;
import android.view.View;

import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSBatteryCompleteProvider implements JSResultProvider {
  @Override public JSResultFunType getType() {
    return JSResultFunType.BATTERY_OPTIMIZING;
  }

  @Override public View getContentView(Context context) {
    View view =
        View.inflate(context, 2114584605, null);
    return view;
  }
}
