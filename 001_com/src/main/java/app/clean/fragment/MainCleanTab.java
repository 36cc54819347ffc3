/*
 * Binds the main clean tab's header and four option items, and launches tool screens. initViews
 * looks up each child view once and keeps it in a field. openToolPage maps a tool key to its
 * screen and passes the caller's source string along. randomizeSpeedGrade writes a random grade
 * into the js_main_clean_tab preferences and needs no instance. TOOL_KEYS, ToolInfo and ToolState
 * hold tool keys and per-tool data.
 */
package app.clean.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.viewholder.AbstractViewBinder;

import com.jalritec.module_base.BaseApp;
import com.weltelio.server.ctssilver.R;
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity;
import com.weltelio.server.ctssilver.function.clean.wechat.JSWxCleanActivity;
import com.weltelio.server.ctssilver.function.flow.JSWifiFlowMonitorActivity;
import com.weltelio.server.ctssilver.function.main.opt.JSMainOptItemView;
import com.weltelio.server.ctssilver.function.opt.JsOneOptActivity;
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity;

import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;

public final class MainCleanTab extends AbstractViewBinder {
   /**
    * Sorted, so iteration yields flow, virus, wx_clean. The pm and one_speed keys, which
    * openToolPage also accepts, are not members.
    */
   public static final TreeSet<String> TOOL_KEYS = new TreeSet<>(Arrays.asList(new String[]{"wx_clean", "virus", "flow"}));
   public ToolInfo toolInfo;
   public TextView fourthLabelText;
   public TextView thirdLabelText;
   public TextView secondaryText;
   public JSMainOptItemView thirdOptItem;
   public TextView summaryText;
   public View titleBar;
   public TextView firstLabelText;
   public JSMainOptItemView secondOptItem;
   public View footerView;
   public TextView primaryText;
   public TextView secondLabelText;
   public ToolState toolState;
   public JSMainOptItemView fourthOptItem;
   public JSMainOptItemView firstOptItem;

   // Stores a random speed grade between 55 and 64.
   public static void randomizeSpeedGrade() {
      // Mode 0 is private mode. apply updates the in-memory copy at once and writes to disk in the
      // background.
      SharedPreferences prefs = ((Context) BaseApp.appHost).getSharedPreferences("js_main_clean_tab", 0);
      // Each call overwrites the previous grade; for example, a draw of 3 stores 58.
      int grade = (new Random()).nextInt(10) + 55;
      prefs.edit().putInt("key_one_speed_grade", grade).apply();
   }

   @Override
   public final void initViews() {
      // Each lookup is cast to the field's type, so a view of another class under that id throws
      // ClassCastException here.
      this.titleBar = findView(R.id.title_bar_news);
      this.firstOptItem = (JSMainOptItemView) findView(2114519156);
      this.secondOptItem = (JSMainOptItemView) findView(2114519154);
      this.thirdOptItem = (JSMainOptItemView) findView(2114519151);
      this.fourthOptItem = (JSMainOptItemView) findView(2114519141);
      this.primaryText = (TextView) findView(2114519413);
      this.secondaryText = (TextView) findView(2114519412);
      this.summaryText = (TextView) findView(2114519317);
      this.thirdLabelText = (TextView) findView(2114519358);
      this.fourthLabelText = (TextView) findView(2114519359);
      this.firstLabelText = (TextView) findView(2114519356);
      this.secondLabelText = (TextView) findView(2114519357);
      this.footerView = findView(2114519196);
   }

   public final void openToolPage(String tool, String source, Context context) {
      // Without a context no screen can be started, so the call returns silently.
      if (context == null) {
         return;
      }
      // tool must be non-null, because a switch on a null String throws NullPointerException. An
      // unknown key falls to default and opens nothing.
      switch (tool) {
         case "wx_clean":
            JSWxCleanActivity.launch(context, source);
            break;
         case "pm":
            JSPhoneManagerActivity.start(context, source);
            break;
         case "flow":
            JSWifiFlowMonitorActivity.launch(context, source);
            break;
         case "virus":
            JSAntiVirusActivity.launch(context, source);
            break;
         // The intent is built here and targets JsOneOptActivity, carrying source as the "source"
         // extra.
         case "one_speed": {
            Intent intent = new Intent(context, JsOneOptActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
            break;
         }
         default:
            break;
      }
   }

   public MainCleanTab(View view) {
      super(view);
   }

   /**
    * Data holder for a tool's name.
    */
   public static final class ToolInfo {
      public String toolName;
   }

   /**
    * Per-tool state: an enabled flag, a count and a display label.
    */
   public static final class ToolState {
      public boolean enabled;
      public int count;
      public String label;
   }
}
