/*
 * Builds a settings screen: the activity inflates a layout, puts a Compose tree into its
 * ComposeView and makes the back view finish the activity. The Compose tree shows an app icon and
 * name above a rounded white card of tappable rows. Each row first records an analytics event,
 * then opens another activity, a web page or a dialog fragment. Function2Item draws each row
 * through Function2ItemRow and can add a thin divider under it. Tapping the icon on a test build
 * channel gathers screen metrics, build values, identifiers and stored flags into one text and
 * shows it in an AlertDialog.
 */
package com.weltelio.server.ctssilver.function.setting

import tracking.EventTrackerHolder
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumeDownChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenralix.attribute.AttributionStore
import com.zenralix.matrix.MatrixPrefs
import com.zenralix.matrix.SystemInfo
import ads.core.UniAdsManager
import com.jalritec.module_base.BuildChannelUtils
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.dialog.AppInfoDialogFragment
import com.weltelio.server.ctssilver.function.dialog.SimpleDialogFragment
import com.weltelio.server.ctssilver.function.extend.clickEffect
import com.weltelio.server.ctssilver.function.me.JSAdPersonalizationActivity
import com.weltelio.server.ctssilver.function.me.JSFeedbackActivity
import com.weltelio.server.ctssilver.function.me.JSPermissionsStateActivity
import com.weltelio.server.ctssilver.function.outside.NewsWebActivity
import app.core.GlobalState
import app.core.AppContextHolder
import policycenter.PolicyCenter
import privacy.Policy
import prefs.PrefsManager

class JSSettingActivity : AppCompatActivity() {

    /**
     * Order matters here: setContentView must run before the two findViewById calls, because
     * before it there are no views to find. If the layout lacks compose_view or iv_back,
     * findViewById returns null and the following call throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            // LAYOUT_FULLSCREEN lets the content draw behind the status bar, and the transparent
            // color lets it show through, so the layout itself has to keep clear of the status bar
            // area.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
        setContentView(R.layout.js_setting_activity)
        findViewById<ComposeView>(R.id.compose_view).setContent { ComposeContent() }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    @Composable
    fun ComposeContent() {
        // The scroll state lets the column scroll once the header plus the rows are taller than
        // the screen; without it the lower rows would be cut off.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Spacer(Modifier.fillMaxWidth().height(32.0.dp))
            Image(
                painter = painterResource(id = R.drawable.js_user_icon),
                contentDescription = "",
                modifier =
                Modifier.align(Alignment.CenterHorizontally).size(72.0.dp, 72.0.dp).pointerInput(Unit) {
                    // forEachGesture repeats the block for each new touch: wait for the first
                    // down, consume it, then wait for the matching up.
                    forEachGesture {
                        awaitPointerEventScope {
                            @Suppress("DEPRECATION")
                            awaitFirstDown(true).consumeDownChange()

                            // waitForUpOrCancellation returns null when the gesture is cancelled
                            // rather than lifted, so only a completed tap can open the dialog.
                            if (waitForUpOrCancellation() != null) {
                                val activity = this@JSSettingActivity
                                // Tapping the icon shows device and build details when enabled
                                if (BuildChannelUtils.isTestChannel()) {
                                    // Each entry is written as "Label:value" followed by "\n", so
                                    // the dialog shows one value per line.
                                    val buffer = StringBuffer()
                                    val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
                                    buffer.append("ScreenWidth:")
                                    buffer.append(displayMetrics.widthPixels)
                                    buffer.append("\n")
                                    buffer.append("ScreenHeight:")
                                    buffer.append(displayMetrics.heightPixels)
                                    buffer.append("\n")
                                    buffer.append("ScreenDensity:")
                                    buffer.append(displayMetrics.density)
                                    buffer.append("\n")
                                    buffer.append("DensityDPI:")
                                    buffer.append(displayMetrics.densityDpi)
                                    buffer.append("\n")
                                    buffer.append("VersionName:")
                                    buffer.append(GlobalState.name)
                                    buffer.append("\n")
                                    buffer.append("VersionCode:")
                                    buffer.append(GlobalState.count)
                                    buffer.append("\n")
                                    buffer.append("CommitHash:")
                                    buffer.append("bf16cb297")
                                    buffer.append("\n")
                                    buffer.append("Channel:")
                                    buffer.append(BuildChannelUtils.channel)
                                    buffer.append("\n")
                                    buffer.append("GoogleADID:")
                                    // The same getAndroidId call also fills the AndroidID line
                                    // further down.
                                    buffer.append(SystemInfo.getAndroidId(activity))
                                    buffer.append("\n")
                                    buffer.append("UserDimen:")
                                    buffer.append(MatrixPrefs.getRandomIdBucket(activity))
                                    buffer.append("\n")
                                    buffer.append("AndroidID:")
                                    buffer.append(SystemInfo.getAndroidId(activity))
                                    buffer.append("\n")
                                    buffer.append("oaid:")
                                    // The safe calls mean a missing helper instance or ids object
                                    // appends the text "null" instead of throwing.
                                    buffer.append(com.zenralix.attribute.AttributionHelper.instance?.ids?.oaid)
                                    buffer.append("\n")
                                    buffer.append("Build.MANUFACTURER:")
                                    buffer.append(Build.MANUFACTURER)
                                    buffer.append("\n")
                                    buffer.append("Build.MODEL:")
                                    buffer.append(Build.MODEL)
                                    buffer.append("\n")
                                    buffer.append("Build.PRODUCT:")
                                    buffer.append(Build.PRODUCT)
                                    buffer.append("\n")
                                    buffer.append("Build.VERSION.RELEASE:")
                                    buffer.append(Build.VERSION.RELEASE)
                                    buffer.append("\n")
                                    buffer.append("Build.VERSION.SDK_INT:")
                                    buffer.append(Build.VERSION.SDK_INT)
                                    buffer.append("\n")
                                    buffer.append("policy version code:")
                                    buffer.append(PolicyCenter.get().policyVersion())
                                    buffer.append("\n")
                                    buffer.append("AdPolicy Version Code:")
                                    buffer.append(UniAdsManager.instance.policyVersion.toInt())
                                    buffer.append("\n")
                                    buffer.append("Re:")
                                    // The default of true is what shows when the preference key
                                    // has never been written, so "true" here does not prove the
                                    // key was ever set.
                                    buffer.append(PrefsManager.get(activity).preferences.getBoolean("key_is_verify", true))
                                    buffer.append("\n")
                                    buffer.append("pause_lazarus:")
                                    // Same default rule as the line above: an unwritten key shows
                                    // as true.
                                    buffer.append(PrefsManager.get(activity).preferences.getBoolean("key_pause_lazarus", true))
                                    buffer.append("\n")
                                    // load may return null, and both branches write the same
                                    // label, so the line is always present; with no stored
                                    // attribution it ends in the literal text "null".
                                    val attribution = AttributionStore.load(activity)
                                    if (attribution != null) {
                                        buffer.append("Attribution media source:")
                                        buffer.append(attribution.mediaSource)
                                        buffer.append("\n")
                                    } else {
                                        buffer.append("Attribution media source:")
                                        buffer.append("null")
                                        buffer.append("\n")
                                    }
                                    // StringBuffer.append returns the same buffer, so these three
                                    // label/value pairs are chained on the one buffer without a
                                    // separate statement each.
                                    buffer.append("strict_mode: ").append(MatrixPrefs.isStrictVerifyMode(activity))
                                        .append("\n").append("disable_androidid: ").append(MatrixPrefs.isAndroidIdDisabled(activity))
                                        .append("\n").append("user_allowed: ").append(MatrixPrefs.isUserAgreementAllowed(activity)).append("\n")
                                    // A StringBuffer is a CharSequence, so it goes to setMessage
                                    // directly. The dialog has no buttons and closes through the
                                    // default cancel behaviour, such as back or a touch outside.
                                    AlertDialog.Builder(activity).setMessage(buffer).show()
                                }
                            }
                        }
                    }
                }
            )
            // LocalContext.current resolves to the hosting activity, and the name comes from
            // string resources rather than a fixed literal.
            Text(
                text = LocalContext.current.getString(R.string.js_app_name),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.0.dp, bottom = 18.0.dp),
                style =
                TextStyle(Color(0xCC000000), fontSize = 20.0.sp, fontWeight = FontWeight.Bold)
            )
            // The card column gives every row one shared white rounded background. Each row adds
            // its own divider because appendLines defaults to true, and that includes the last
            // row.
            Column(modifier = Modifier.background(Color.White, RoundedCornerShape(10.0.dp))) {
                // Only this row passes subContent; the others keep the empty default, so their
                // right-aligned hint text is blank.
                Function2Item(content = "隐私设置", subContent = "查看权限设置",
                              onClick = {
                                  EventTrackerHolder.get(AppContextHolder.context).track("event_setting_privacy_set_click")
                                  val intent = Intent(this@JSSettingActivity, JSPermissionsStateActivity::class.java)
                                  intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                  startActivity(intent)
                              })
                Function2Item(content = "意见反馈",
                              onClick = {
                                  EventTrackerHolder.get(AppContextHolder.context).track("event_setting_feedback_click")
                                  val intent = Intent(this@JSSettingActivity, JSFeedbackActivity::class.java)
                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                  startActivity(intent)
                              })
                Function2Item(content = "个性化推荐设置",
                              onClick = {
                                  EventTrackerHolder.get(AppContextHolder.context).track("event_setting_config_click")
                                  val intent = Intent(this@JSSettingActivity, JSAdPersonalizationActivity::class.java)
                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                  startActivity(intent)
                              })
                // The web rows each pass a page title plus a URL read from string resources, so
                // the address can change without touching this code.
                Function2Item(content = "隐私政策", onClick = {
                    EventTrackerHolder.get(AppContextHolder.context).track("event_privacy_policy_click")
                    NewsWebActivity.open(this@JSSettingActivity, "隐私政策", getString(R.string.js_user_privacy_url))
                })
                Function2Item(content = "服务协议", onClick = {
                    EventTrackerHolder.get(AppContextHolder.context).track("event_service_policy_click")
                    NewsWebActivity.open(this@JSSettingActivity, "用户服务协议", getString(R.string.js_user_service_url))
                })
                Function2Item(content = "应用权限", onClick = {
                    EventTrackerHolder.get(AppContextHolder.context).track("event_application_authority_click")
                    NewsWebActivity.open(this@JSSettingActivity, "应用权限", getString(R.string.js_user_permission_url))
                })
                Function2Item(content = "收集个人信息说明", onClick = {
                    EventTrackerHolder.get(AppContextHolder.context).track("event_individual_information_click")
                    NewsWebActivity.open(this@JSSettingActivity, "收集个人信息说明", getString(R.string.js_user_infocollect_url))
                })
                Function2Item(content = "第三方服务列表", onClick = {
                    EventTrackerHolder.get(AppContextHolder.context).track("event_third_party_service_click")
                    NewsWebActivity.open(this@JSSettingActivity, "第三方服务列表", getString(R.string.js_user_thirdsdk_url))
                })
                // The two dialog rows show their fragments with an empty tag, so findFragmentByTag
                // cannot later tell them apart by tag.
                Function2Item(content = "撤销同意用户政策及协议", onClick = { AppInfoDialogFragment().show(supportFragmentManager, "") })
                Function2Item(content = "账号注销", onClick = { SimpleDialogFragment().show(supportFragmentManager, "") })
            }
        }
    }

    /**
     * Function2Item wraps Function2ItemRow. With appendLines true, a 1dp divider is stacked under
     * the row. Because padding comes before background, the grey fill is drawn only inside the
     * 16dp insets, so the line stops short of both card edges.
     */
    @Composable
    fun Function2Item(content: String, subContent: String = "", onClick: () -> Unit, appendLines: Boolean = true) {
        if (appendLines) {
            Column {
                Function2ItemRow(content, subContent, onClick)
                Box(Modifier.fillMaxWidth().height(1.0.dp).padding(start = 16.0.dp, end = 16.0.dp).background(Color(0xFFF8F8F8)))
            }
        } else {
            Function2ItemRow(content, subContent, onClick)
        }
    }

    @Composable
    fun Function2ItemRow(content: String, subContent: String = "", onClick: () -> Unit) {
        // Each row is a full-width row 53dp tall, and clickEffect receives onClick, so the whole
        // row is the tap target and not just the label.
        Row(
            modifier = Modifier.fillMaxWidth().height(53.0.dp).clickEffect(onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = content,
                modifier = Modifier.padding(start = 18.0.dp),
                style = TextStyle(Color(0xB3000000), fontSize = 16.0.sp)
            )
            // weight(1f) gives the hint text all the width the label and arrow leave free. With
            // TextAlign.End the hint sits right next to the arrow, and the arrow is pushed to the
            // far right even when the hint is empty.
            Text(subContent,
                 Modifier.weight(1.0f),
                 style = TextStyle(Color(0x66000000), fontSize = 12.0.sp, textAlign = TextAlign.End)
            )
            // The arrow keeps its drawable's own size, and the 16dp end padding lines it up with
            // the divider inset.
            Image(
                painter = painterResource(id = R.drawable.js_ic_go),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.0.dp),
                alignment = Alignment.CenterEnd
            )
        }
    }

    companion object
}
