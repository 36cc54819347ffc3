/*
 * Shows the privacy-policy screen with two HTML agreement texts whose links can be tapped, and
 * records the user's acceptance when the confirm view is tapped. On confirm, once an attribution
 * value is cached, the code writes the agreement flags to the matrix preferences and posts the
 * stored ads configuration picked by the strict-verify check. It then marks the policy as shown,
 * starts the splash activity, reports the key event and finishes. Back presses do nothing, so the
 * screen closes only through the back view or the confirm view.
 */
package com.weltelio.server.ctssilver.function.extActivity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import logging.DebugLog
import com.zenralix.attribute.AttributionHelper
import com.zenralix.attribute.AttributionStore
import com.zenralix.matrix.MatrixPrefs
import ads.core.UniAdsManager
import com.jalritec.module_base.utils.ReportKeyEventUtils
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.main.JsSplashActivity
import ads.AdManager
import tracking.EventTrackerHolder
import prefs.PrefsManager
import app.selmerel.ProtoPreferences

import app.core.GlobalState
import agreement.setLinkClickable

open class JSPrivacyPolicyActivity : AppCompatActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_js_privacy_policy)

        // 用户服务协议。
        val tvUserPrivate: TextView = findViewById(R.id.tv_user_private)
        val userPoliceStr = resources.getString(R.string.disclaimer)
        val privatePoliceStr = resources.getString(R.string.privacy)
        // Fills the agreement template with the disclaimer and privacy titles as its two
        // arguments, then parses the result as HTML so its anchors become spans.
        val userPrivateContent = resources.getString(R.string.main_privacy_private, userPoliceStr, privatePoliceStr)
        val ssb: SpannableStringBuilder =
            SpannableStringBuilder(HtmlCompat.fromHtml(userPrivateContent, HtmlCompat.FROM_HTML_MODE_COMPACT))
        setLinkClickable(ssb)
        tvUserPrivate.setText(ssb)
        // Without LinkMovementMethod the link spans are drawn but taps on them never reach their
        // click handlers.
        tvUserPrivate.setMovementMethod(LinkMovementMethod.getInstance())

        // 隐私协议。
        val tvPrivate: TextView = findViewById(R.id.tv_private)
        val disclaimer = resources.getString(R.string.disclaimer)
        val privacy = resources.getString(R.string.privacy)
        // The same two title arguments as above, but with the main_privacy_content template for
        // the second view.
        val privateContentStr = resources.getString(R.string.main_privacy_content, disclaimer, privacy)
        val ssbOne: SpannableStringBuilder =
            SpannableStringBuilder(HtmlCompat.fromHtml(privateContentStr, HtmlCompat.FROM_HTML_MODE_COMPACT))
        setLinkClickable(ssbOne)
        tvPrivate.setText(ssbOne)
        tvPrivate.setMovementMethod(LinkMovementMethod.getInstance())

        // Closes the screen without writing any agreement flag or starting the splash activity.
        findViewById<View>(R.id.cl_back).setOnClickListener({
            finish()
        })
        findViewById<View>(R.id.tv_i_know).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // While this is null the tap returns early, so it stops before any agreement flag
                // is written.
                val mediaSource = synchronized(AttributionStore::class.java) {
                    AttributionStore.cached
                } ?: return

                // Any cached source other than "af" triggers AttributionHelper.forceUpdate, and
                // "af" skips it.
                if (!TextUtils.equals(mediaSource, "af")) {
                    AttributionHelper.forceUpdate()
                }
                // The AdManager listener is cleared before the cached ads configuration is
                // applied below.
                AdManager.setEventListener(null)
                DebugLog.log(
                    "MatrixPreferencesUtil.setPermissionGranted:true",
                    this@JSPrivacyPolicyActivity
                )
                MatrixPrefs.initPreferences(this@JSPrivacyPolicyActivity)
                (MatrixPrefs.prefs.edit() as ProtoPreferences.Editor).also {
                    it.putBooleanItem(
                        "user_server_agreement_allowed",
                        true
                    )
                    it.putBooleanItem("strict_verify_mode", false)
                    // disable_android_id is written false only when the Android ID policy passes
                    // or a compliance value is already stored. Otherwise its existing value is
                    // left untouched.
                    if (com.zenralix.matrix.ComplianceManager.complianceConfig.androidIdPolicy
                            .isPass() || !TextUtils.isEmpty(com.zenralix.matrix.ComplianceManager.storageManager
                            .complianceValue)
                    ) {
                        it.putBooleanItem("disable_android_id", false)
                    }
                    // The flags are committed before the ads configuration is chosen below.
                    it.commitChanges()
                }
                // Apply the cached ads configuration that matches the current verify mode.
                val adsStore = PrefsManager.get(GlobalState.app).getEditor("page_ads_configuration")
                // Any exception from reading or posting the configuration is swallowed, so
                // acceptance still goes on to the splash flag and navigation.
                try {
                    val byteArray = adsStore
                        .getBytes(
                            if (MatrixPrefs.isStrictVerifyMode(this@JSPrivacyPolicyActivity)) "key_strict_ads_configuration" else "key_ads_configuration",
                            null
                        )
                    if (byteArray != null) {
                        UniAdsManager.instance.postConfiguration(byteArray)
                    }
                } catch (e: Exception) {
                }
                (PrefsManager.get(this@JSPrivacyPolicyActivity)
                    .getEditor("splash").edit() as ProtoPreferences.Editor).let {
                        // Written to the separate "splash" store, not to the matrix preferences
                        // that hold the agreement flag above.
                        it.putBooleanItem("has_shown_policy", true)
                        it.commitChanges()
                    }
                startActivity(
                    Intent(
                        this@JSPrivacyPolicyActivity,
                        JsSplashActivity::class.java
                    )
                )
                // If attribution data loads now, key event "1" is reported at once. Otherwise only
                // sentFlag is set to 1.
                if (AttributionStore.load(this@JSPrivacyPolicyActivity) != null) {
                    ReportKeyEventUtils.reportKeyEvent(1.toString(), this@JSPrivacyPolicyActivity)
                } else {
                    ReportKeyEventUtils.sentFlag = 1
                }
                EventTrackerHolder.get(GlobalState.app).track("policy_dialog_confirm")
                // Finishing after startActivity removes this screen from the back stack, so the
                // splash activity replaces it.
                finish()
            }
        })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Back navigation is disabled on this screen.
    final override fun onBackPressed() {
    }
}
