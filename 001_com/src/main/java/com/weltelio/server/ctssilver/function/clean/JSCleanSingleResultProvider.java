/*
 * Configurable result-page provider. Callers chain the setters, each of which returns this, to
 * fill the type, title, text and event fields. The result screen then calls getType and
 * getContentView, and getContentView inflates a layout and fills its one text view from text.
 */
package com.weltelio.server.ctssilver.function.clean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltelio.server.ctssilver.function.result.JSResultFunType;
import com.weltelio.server.ctssilver.function.result.JSResultProvider;

public class JSCleanSingleResultProvider implements JSResultProvider {

  /**
   * Defaults to NONE until setType is called, so getType returns null only if null is passed in.
   */
  private JSResultFunType type = JSResultFunType.NONE;
  private String title;
  private String text;
  private String logEvent;
  private String closeEvent;
  private String source;


  @Override
  public JSResultFunType getType() {
    return type;
  }

  @Override
  public View getContentView(Context context) {
    // Inflated detached (null root, attachToRoot false), which leaves attaching the view to the
    // caller.
    View view = LayoutInflater.from(context).inflate(2114584655, null, false);

    TextView textView = view.findViewById(2114519448);

    textView.setText(text);
    return view;
  }

  public JSCleanSingleResultProvider setType(JSResultFunType type) {
    this.type = type;
    return this;
  }

  public JSCleanSingleResultProvider setTitle(String title) {
    this.title = title;
    return this;
  }

  public JSCleanSingleResultProvider setText(String text) {
    this.text = text;
    return this;
  }

  public JSCleanSingleResultProvider setLogEvent(String logEvent) {
    this.logEvent = logEvent;
    return this;
  }

  public JSCleanSingleResultProvider setCloseEvent(String closeEvent) {
    this.closeEvent = closeEvent;
    return this;
  }

  public JSCleanSingleResultProvider setSource(String source) {
    this.source = source;
    return this;
  }

}
