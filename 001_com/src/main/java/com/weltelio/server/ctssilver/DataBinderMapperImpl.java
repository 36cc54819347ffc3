/*
 * Maps this module's Android layout resources to the data binding classes that wrap their inflated
 * views, and maps layout tag strings back to resource ids. At class load, the static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to a small local id from 1 to 31. getDataBinder
 * converts the incoming resource id to that local id, checks the root view's tag against the
 * expected string, and constructs the binding class for that layout. getLayoutId does the reverse
 * lookup through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * collectDependencies lists one other module's mapper alongside this one.
 */
package com.weltelio.server.ctssilver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.scan.ButtonCardBinding;
import app.binding.scan.ButtonPanelBinding;
import app.binding.scan.ButtonRowBinding;
import app.binding.scan.CleanScanBinding;
import app.binding.scan.DialogUsePermissionBinding;
import app.binding.scan.ElevenViewBinding;
import app.binding.scan.FrameTextBinding;
import app.binding.scan.FrameViewBinding;
import app.binding.scan.ImageBinding;
import app.binding.scan.ImageGridBinding;
import app.binding.scan.JsDialogUnauthBinding;
import app.binding.scan.JsDialogUnsubscribeBinding;
import app.binding.scan.ListItemBinding;
import app.binding.scan.MarqueeBinding;
import app.binding.scan.NineViewBinding;
import app.binding.scan.RecyclerBinding;
import app.binding.scan.SevenViewBinding;
import app.binding.scan.SingleTextBinding;
import app.binding.scan.SixViewBinding;
import app.binding.scan.SqActivityNewsLayoutBinding;
import app.binding.scan.SqAwardLayoutToastBinding;
import app.binding.scan.SqDialogConfirmStopBinding;
import app.binding.scan.SqDialogDeleteConfirmLayoutBinding;
import app.binding.scan.SqDialogImproveSafeBinding;
import app.binding.scan.SqDialogOptimizeBinding;
import app.binding.scan.SqDialogStoragePermissionBinding;
import app.binding.scan.SqItemFloatingNewsExpansionNormalLayoutBinding;
import app.binding.scan.SqItemFmOtherFileBinding;
import app.binding.scan.TwoTextLinearBinding;
import app.binding.scan.WeatherDetailBinding;
import app.binding.scan.WeatherHeaderBinding;

/**
 * Each public method is final and reads only the static tables below, so one instance holds no
 * state of its own and calls need no particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 through 31 and must stay distinct and positive. Zero is reserved because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". A new layout needs a new constant here, a put in the static block, a switch case
   * and an entry in InnerLayoutIdLookup, all using the same name.
   */
  private static final int LAYOUT_DIALOGUSEPERMISSION = 1;

  private static final int LAYOUT_JSACTIVITYANTIVIRUS = 2;

  private static final int LAYOUT_JSACTIVITYSCREENLOCKERNEW = 3;

  private static final int LAYOUT_JSDIALOGUNAUTH = 4;

  private static final int LAYOUT_JSDIALOGUNSUBSCRIBE = 5;

  private static final int LAYOUT_JSITEMREPEATFILELAYOUT = 6;

  private static final int LAYOUT_JSITEMREPEATTOPLAYOUT = 7;

  private static final int LAYOUT_JSPHONEMANAGERCOMPLETEHEADER = 8;

  private static final int LAYOUT_JSPHONEMANAGERITEM = 9;

  private static final int LAYOUT_SQACTIVITYCLEANFINISHAD = 10;

  private static final int LAYOUT_SQACTIVITYNEWSLAYOUT = 11;

  private static final int LAYOUT_SQACTIVITYSCREENLOCKER = 12;

  private static final int LAYOUT_SQAWARDLAYOUTTOTAST = 13;

  private static final int LAYOUT_SQDIALOGCHARGINGLOCKCLOSE = 14;

  private static final int LAYOUT_SQDIALOGCONFIRMSTOP = 15;

  private static final int LAYOUT_SQDIALOGDELETECONFIRMLAYOUT = 16;

  private static final int LAYOUT_SQDIALOGIMPROVESAFE = 17;

  private static final int LAYOUT_SQDIALOGIMPROVESPEED = 18;

  private static final int LAYOUT_SQDIALOGOPTIMIZE = 19;

  private static final int LAYOUT_SQDIALOGPOLICYGUIDE = 20;

  private static final int LAYOUT_SQDIALOGPROGRESS = 21;

  private static final int LAYOUT_SQDIALOGSTORAGEPERMISSION = 22;

  private static final int LAYOUT_SQDIALOGUSEPERMISSION = 23;

  private static final int LAYOUT_SQDIALOGVIRUSSCAN = 24;

  private static final int LAYOUT_SQITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT = 25;

  private static final int LAYOUT_SQITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT = 26;

  private static final int LAYOUT_SQITEMFMOTHERFILE = 27;

  private static final int LAYOUT_SQVIEWFLOATINGNEWSCOLLAPSELAYOUT = 28;

  private static final int LAYOUT_SQVIEWFLOATINGNEWSEXPANSIONLAYOUT = 29;

  private static final int LAYOUT_SQVIEWFLOATINGWEATHEREXPANSIONLAYOUT = 30;

  private static final int LAYOUT_SQVIEWFLOATINGWEATHERPACKUPLAYOUT = 31;

  /**
   * The key is an R.layout resource id and the value is one of the local ids above. The argument
   * 31 is only an initial capacity equal to the current layout count; the array still grows if
   * more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout is put once. A second put for the same resource id would overwrite the first,
    // leaving one local id unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_permission, LAYOUT_DIALOGUSEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_activity_anti_virus, LAYOUT_JSACTIVITYANTIVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_activity_screen_locker_new, LAYOUT_JSACTIVITYSCREENLOCKERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_dialog_unauth, LAYOUT_JSDIALOGUNAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_dialog_unsubscribe, LAYOUT_JSDIALOGUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_item_repeat_file_layout, LAYOUT_JSITEMREPEATFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_item_repeat_top_layout, LAYOUT_JSITEMREPEATTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_phone_manager_complete_header, LAYOUT_JSPHONEMANAGERCOMPLETEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.js_phone_manager_item, LAYOUT_JSPHONEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_clean_finish_ad, LAYOUT_SQACTIVITYCLEANFINISHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_news_layout, LAYOUT_SQACTIVITYNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_activity_screen_locker, LAYOUT_SQACTIVITYSCREENLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_award_layout_totast, LAYOUT_SQAWARDLAYOUTTOTAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_charging_lock_close, LAYOUT_SQDIALOGCHARGINGLOCKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_confirm_stop, LAYOUT_SQDIALOGCONFIRMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_delete_confirm_layout, LAYOUT_SQDIALOGDELETECONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_improve_safe, LAYOUT_SQDIALOGIMPROVESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_improve_speed, LAYOUT_SQDIALOGIMPROVESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_optimize, LAYOUT_SQDIALOGOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_policy_guide, LAYOUT_SQDIALOGPOLICYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_progress, LAYOUT_SQDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_storage_permission, LAYOUT_SQDIALOGSTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_use_permission, LAYOUT_SQDIALOGUSEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_dialog_virus_scan, LAYOUT_SQDIALOGVIRUSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_floating_news_expansion_multi_pic_layout, LAYOUT_SQITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_floating_news_expansion_normal_layout, LAYOUT_SQITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_item_fm_other_file, LAYOUT_SQITEMFMOTHERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_view_floating_news_collapse_layout, LAYOUT_SQVIEWFLOATINGNEWSCOLLAPSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_view_floating_news_expansion_layout, LAYOUT_SQVIEWFLOATINGNEWSEXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_view_floating_weather_expansion_layout, LAYOUT_SQVIEWFLOATINGWEATHEREXPANSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sq_view_floating_weather_pack_up_layout, LAYOUT_SQVIEWFLOATINGWEATHERPACKUPLAYOUT);
  }

  /**
   * Runs when a single root view is bound. Example: for R.layout.sq_dialog_optimize, the table
   * gives 19, so case 19 expects the tag "layout/sq_dialog_optimize_0" and returns a new
   * SqDialogOptimizeBinding. An id missing from the table gives 0, skips every check and returns
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts. A foreign layout id returns null even when the view
    // has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so none falls through. There is no default
      // because the table holds only the values 1 to 31, and each of those has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUSEPERMISSION: {
          // equals is called on the string literal, so a tag of any type is accepted as input. A
          // tag that is not an equal String, including a non-String object, falls through to the
          // throw below.
          if ("layout/dialog_use_permission_0".equals(tag)) {
            return new DialogUsePermissionBinding(component, view);
          }
          // The message includes the received tag, so a mismatched layout variant shows up
          // directly in the exception text.
          throw new IllegalArgumentException("The tag for dialog_use_permission is invalid. Received: " + tag);
        }
        // The binding class chosen for a case need not share the layout's name; here
        // js_activity_anti_virus yields FrameTextBinding.
        case  LAYOUT_JSACTIVITYANTIVIRUS: {
          if ("layout/js_activity_anti_virus_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_activity_anti_virus is invalid. Received: " + tag);
        }
        case  LAYOUT_JSACTIVITYSCREENLOCKERNEW: {
          if ("layout/js_activity_screen_locker_new_0".equals(tag)) {
            return new ElevenViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_activity_screen_locker_new is invalid. Received: " + tag);
        }
        case  LAYOUT_JSDIALOGUNAUTH: {
          if ("layout/js_dialog_unauth_0".equals(tag)) {
            return new JsDialogUnauthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_dialog_unauth is invalid. Received: " + tag);
        }
        case  LAYOUT_JSDIALOGUNSUBSCRIBE: {
          if ("layout/js_dialog_unsubscribe_0".equals(tag)) {
            return new JsDialogUnsubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_dialog_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_JSITEMREPEATFILELAYOUT: {
          if ("layout/js_item_repeat_file_layout_0".equals(tag)) {
            return new SevenViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_item_repeat_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JSITEMREPEATTOPLAYOUT: {
          if ("layout/js_item_repeat_top_layout_0".equals(tag)) {
            return new SixViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_item_repeat_top_layout is invalid. Received: " + tag);
        }
        // Like the case above, js_phone_manager_complete_header is bound by SingleTextBinding
        // rather than a class named after the layout.
        case  LAYOUT_JSPHONEMANAGERCOMPLETEHEADER: {
          if ("layout/js_phone_manager_complete_header_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_phone_manager_complete_header is invalid. Received: " + tag);
        }
        case  LAYOUT_JSPHONEMANAGERITEM: {
          if ("layout/js_phone_manager_item_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for js_phone_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SQACTIVITYCLEANFINISHAD: {
          if ("layout/sq_activity_clean_finish_ad_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_activity_clean_finish_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SQACTIVITYNEWSLAYOUT: {
          if ("layout/sq_activity_news_layout_0".equals(tag)) {
            return new SqActivityNewsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_activity_news_layout is invalid. Received: " + tag);
        }
        // sq_activity_screen_locker is bound by NineViewBinding, while
        // js_activity_screen_locker_new uses ElevenViewBinding, so the two screen locker layouts
        // are not interchangeable.
        case  LAYOUT_SQACTIVITYSCREENLOCKER: {
          if ("layout/sq_activity_screen_locker_0".equals(tag)) {
            return new NineViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_activity_screen_locker is invalid. Received: " + tag);
        }
        case  LAYOUT_SQAWARDLAYOUTTOTAST: {
          if ("layout/sq_award_layout_totast_0".equals(tag)) {
            return new SqAwardLayoutToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_award_layout_totast is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGCHARGINGLOCKCLOSE: {
          if ("layout/sq_dialog_charging_lock_close_0".equals(tag)) {
            return new TwoTextLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_charging_lock_close is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGCONFIRMSTOP: {
          if ("layout/sq_dialog_confirm_stop_0".equals(tag)) {
            return new SqDialogConfirmStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_confirm_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGDELETECONFIRMLAYOUT: {
          if ("layout/sq_dialog_delete_confirm_layout_0".equals(tag)) {
            return new SqDialogDeleteConfirmLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_delete_confirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGIMPROVESAFE: {
          if ("layout/sq_dialog_improve_safe_0".equals(tag)) {
            return new SqDialogImproveSafeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_improve_safe is invalid. Received: " + tag);
        }
        // sq_dialog_improve_speed uses ButtonCardBinding, while the neighbouring
        // sq_dialog_improve_safe case uses its own SqDialogImproveSafeBinding.
        case  LAYOUT_SQDIALOGIMPROVESPEED: {
          if ("layout/sq_dialog_improve_speed_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_improve_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGOPTIMIZE: {
          if ("layout/sq_dialog_optimize_0".equals(tag)) {
            return new SqDialogOptimizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGPOLICYGUIDE: {
          if ("layout/sq_dialog_policy_guide_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_policy_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGPROGRESS: {
          if ("layout/sq_dialog_progress_0".equals(tag)) {
            return new FrameViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGSTORAGEPERMISSION: {
          if ("layout/sq_dialog_storage_permission_0".equals(tag)) {
            return new SqDialogStoragePermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_storage_permission is invalid. Received: " + tag);
        }
        // sq_dialog_use_permission maps to ButtonRowBinding. It is a different layout from
        // dialog_use_permission in case 1, which maps to DialogUsePermissionBinding, and each
        // checks its own tag string.
        case  LAYOUT_SQDIALOGUSEPERMISSION: {
          if ("layout/sq_dialog_use_permission_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_use_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_SQDIALOGVIRUSSCAN: {
          if ("layout/sq_dialog_virus_scan_0".equals(tag)) {
            return new ButtonPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_dialog_virus_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_SQITEMFLOATINGNEWSEXPANSIONMULTIPICLAYOUT: {
          if ("layout/sq_item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
            return new ImageGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SQITEMFLOATINGNEWSEXPANSIONNORMALLAYOUT: {
          if ("layout/sq_item_floating_news_expansion_normal_layout_0".equals(tag)) {
            return new SqItemFloatingNewsExpansionNormalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SQITEMFMOTHERFILE: {
          if ("layout/sq_item_fm_other_file_0".equals(tag)) {
            return new SqItemFmOtherFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_item_fm_other_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SQVIEWFLOATINGNEWSCOLLAPSELAYOUT: {
          if ("layout/sq_view_floating_news_collapse_layout_0".equals(tag)) {
            return new MarqueeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_view_floating_news_collapse_layout is invalid. Received: " + tag);
        }
        // sq_view_floating_news_expansion_layout is bound by CleanScanBinding, and the collapse
        // layout above by MarqueeBinding.
        case  LAYOUT_SQVIEWFLOATINGNEWSEXPANSIONLAYOUT: {
          if ("layout/sq_view_floating_news_expansion_layout_0".equals(tag)) {
            return new CleanScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_view_floating_news_expansion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SQVIEWFLOATINGWEATHEREXPANSIONLAYOUT: {
          if ("layout/sq_view_floating_weather_expansion_layout_0".equals(tag)) {
            return new WeatherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_view_floating_weather_expansion_layout is invalid. Received: " + tag);
        }
        // This is the last local id, 31, matching the final put in the static block.
        case  LAYOUT_SQVIEWFLOATINGWEATHERPACKUPLAYOUT: {
          if ("layout/sq_view_floating_weather_pack_up_layout_0".equals(tag)) {
            return new WeatherHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sq_view_floating_weather_pack_up_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. Only the first element's tag is
   * examined.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the table is read, so view[0] below is never out
    // of range.
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout, a missing tag on the first view still throws, matching the single-view
    // overload.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, so this overload never constructs a binding.
    return null;
  }

  /**
   * Converts a tag string such as "layout/sq_dialog_progress_0" into R.layout.sq_dialog_progress.
   * An unknown or null tag gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Checked first, so null returns 0 and is never looked up in the map.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before it is unboxed. Returning tmpVal directly for an
    // unknown tag would throw a NullPointerException during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all", and any other id gives the null that SparseArray.get returns for a missing
   * key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and a new mapper instance are built on each call. The capacity of 1 matches the
   * single dependency added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.jalritec.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the switch in getDataBinder: each key is the exact tag string that case checks, and
   * each value is that layout's resource id. A key spelled differently from the switch literal
   * would make getLayoutId and getDataBinder disagree about the same layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 31 is an initial capacity, not a limit. HashMap rounds it up to 32 with a resize threshold
     * of 24 at the default load factor of 0.75, so putting all 31 entries resizes the table once,
     * to 64 buckets.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/dialog_use_permission_0", R.layout.dialog_use_permission);
      sKeys.put("layout/js_activity_anti_virus_0", R.layout.js_activity_anti_virus);
      sKeys.put("layout/js_activity_screen_locker_new_0", R.layout.js_activity_screen_locker_new);
      sKeys.put("layout/js_dialog_unauth_0", R.layout.js_dialog_unauth);
      sKeys.put("layout/js_dialog_unsubscribe_0", R.layout.js_dialog_unsubscribe);
      sKeys.put("layout/js_item_repeat_file_layout_0", R.layout.js_item_repeat_file_layout);
      sKeys.put("layout/js_item_repeat_top_layout_0", R.layout.js_item_repeat_top_layout);
      sKeys.put("layout/js_phone_manager_complete_header_0", R.layout.js_phone_manager_complete_header);
      sKeys.put("layout/js_phone_manager_item_0", R.layout.js_phone_manager_item);
      sKeys.put("layout/sq_activity_clean_finish_ad_0", R.layout.sq_activity_clean_finish_ad);
      sKeys.put("layout/sq_activity_news_layout_0", R.layout.sq_activity_news_layout);
      sKeys.put("layout/sq_activity_screen_locker_0", R.layout.sq_activity_screen_locker);
      sKeys.put("layout/sq_award_layout_totast_0", R.layout.sq_award_layout_totast);
      sKeys.put("layout/sq_dialog_charging_lock_close_0", R.layout.sq_dialog_charging_lock_close);
      sKeys.put("layout/sq_dialog_confirm_stop_0", R.layout.sq_dialog_confirm_stop);
      sKeys.put("layout/sq_dialog_delete_confirm_layout_0", R.layout.sq_dialog_delete_confirm_layout);
      sKeys.put("layout/sq_dialog_improve_safe_0", R.layout.sq_dialog_improve_safe);
      sKeys.put("layout/sq_dialog_improve_speed_0", R.layout.sq_dialog_improve_speed);
      sKeys.put("layout/sq_dialog_optimize_0", R.layout.sq_dialog_optimize);
      sKeys.put("layout/sq_dialog_policy_guide_0", R.layout.sq_dialog_policy_guide);
      sKeys.put("layout/sq_dialog_progress_0", R.layout.sq_dialog_progress);
      sKeys.put("layout/sq_dialog_storage_permission_0", R.layout.sq_dialog_storage_permission);
      sKeys.put("layout/sq_dialog_use_permission_0", R.layout.sq_dialog_use_permission);
      sKeys.put("layout/sq_dialog_virus_scan_0", R.layout.sq_dialog_virus_scan);
      sKeys.put("layout/sq_item_floating_news_expansion_multi_pic_layout_0", R.layout.sq_item_floating_news_expansion_multi_pic_layout);
      sKeys.put("layout/sq_item_floating_news_expansion_normal_layout_0", R.layout.sq_item_floating_news_expansion_normal_layout);
      sKeys.put("layout/sq_item_fm_other_file_0", R.layout.sq_item_fm_other_file);
      sKeys.put("layout/sq_view_floating_news_collapse_layout_0", R.layout.sq_view_floating_news_collapse_layout);
      sKeys.put("layout/sq_view_floating_news_expansion_layout_0", R.layout.sq_view_floating_news_expansion_layout);
      sKeys.put("layout/sq_view_floating_weather_expansion_layout_0", R.layout.sq_view_floating_weather_expansion_layout);
      // This is the last of the 31 entries, one per local id constant in the outer class.
      sKeys.put("layout/sq_view_floating_weather_pack_up_layout_0", R.layout.sq_view_floating_weather_pack_up_layout);
    }
  }

  /**
   * Holds the only id-to-name pair that convertBrIdToString can return.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so every other id passed to convertBrIdToString yields null.
      sKeys.put(0, "_all");
    }
  }
}
