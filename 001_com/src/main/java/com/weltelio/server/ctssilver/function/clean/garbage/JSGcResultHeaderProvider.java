/*
 * Builds the garbage clean result header for the GARBAGE_CLEAN result type. With inCd true, it
 * shows one fixed message in the main text view. Otherwise, it shows a different fixed heading and
 * puts cleanSize, as given, into a second text view.
 */
package com.weltelio.server.ctssilver.function.clean.garbage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSGcResultHeaderProvider implements JSResultProvider {
  /**
   * Chooses between the two header texts; cleanSize is displayed only when this is false.
   */
  private final       boolean inCd;
  private final       String  cleanSize;

  public JSGcResultHeaderProvider(String cleanSize, boolean inCd) {
    this.cleanSize = cleanSize;
    this.inCd = inCd;
  }

  @Override
  @NonNull
  public JSResultFunType getType() {
    return JSResultFunType.GARBAGE_CLEAN;
  }

  @Override
  public View getContentView(Context context) {
    View view = LayoutInflater.from(context)
                              .inflate(2114584635, null, false);

    TextView textView = view.findViewById(2114519448);
    if (this.inCd) {
      textView.setText("你的手机已经很干净了");
    } else {
      textView.setText("本次共清理垃圾");
      ((TextView) view.findViewById(2114519438)).setText(this.cleanSize);
    }
    return view;
  }
}
