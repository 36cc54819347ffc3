/*
 * Shows the on/off state of the phone, storage and location permissions and a charge-protect
 * switch. onCreate inflates the layout, caches the three state labels and the switch image, and
 * gives each row a click listener built from this activity and an integer code. onStart re-reads
 * every permission each time the screen becomes visible, so the labels refresh after the user
 * returns from system settings. openAppSettings opens the system app-details page for this
 * package. The lateinit views are assigned in onCreate, and onStart depends on that, which the
 * activity lifecycle guarantees.
 */
package com.weltelio.server.ctssilver.function.me

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.clicks.ActionClickListener
import app.clicks.DialogClickListener
import app.clicks.FinishClickListener
import app.clicks.ResultClickListener
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.function.antivirus.ClickDispatcher
import com.weltelio.server.ctssilver.function.util.PermissionUtils
import app.core.GlobalState
import prefs.PrefsManager
import privacy.CommonPrefs

open class JSPermissionsStateActivity : AppCompatActivity() {

    lateinit var ivChargingState: ImageView

    lateinit var tvPermissionPhoneState: TextView
    lateinit var tvPermissionStorageState: TextView
    lateinit var tvPermissionLocationState: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout-fullscreen flag and a transparent status bar let the content draw behind the
        // status bar.
        window?.let {
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            it.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.common_permission_state)

        // The cm_x14 dimension is truncated to whole pixels to size the back arrow.
        // setCompoundDrawablesRelative uses the bounds a drawable already has, so without the
        // setBounds call below the arrow would have no size.
        val iconSize = resources.getDimension(R.dimen.cm_x14).toInt()

        val back = AppCompatResources.getDrawable(this, R.drawable.ic_me_back)
        back?.setBounds(0, 0, iconSize, iconSize)
        findViewById<TextView>(R.id.tv_title).apply {
            setCompoundDrawablesRelative(back, null, null, null)
        }

        ivChargingState = findViewById(R.id.iv_charging_state)
        tvPermissionPhoneState = findViewById(R.id.tv_permission_phone_state)
        tvPermissionStorageState = findViewById(R.id.tv_permission_storage_state)
        tvPermissionLocationState = findViewById(R.id.tv_permission_location_state)

        // The switch image is read from the stored "charge_protect_mode" flag, which defaults to
        // off. It is set only here, not again in onStart.
        val mode = CommonPrefs.common.getBoolean("charge_protect_mode", false)
        ivChargingState.setImageResource(if (mode) R.drawable.ic_set_charge_switch_checked else R.drawable.ic_set_charge_switch_unchecked)

        findViewById<TextView>(R.id.tv_title).setOnClickListener(ClickDispatcher(this, 6))
        findViewById<View>(R.id.ll_permission_phone_state).setOnClickListener(DialogClickListener(this, 4))
        findViewById<View>(R.id.ll_permission_location_state).setOnClickListener(FinishClickListener(this, 5))
        findViewById<View>(R.id.ll_permission_storage_state).setOnClickListener(ResultClickListener(this, 3))
        ivChargingState.setOnClickListener(ActionClickListener(this, 4))

        // A missing "key_is_verify" entry counts as true. dis_view therefore stays visible only
        // when the preferences are null or the key is explicitly false.
        val pref = PrefsManager.get(this).getPreferences()
        if (pref != null && pref.getBoolean("key_is_verify", true)) {
            findViewById<View>(R.id.dis_view).visibility = View.GONE
        }
    }

    final override fun onStart() {
        super.onStart()
        // Any ROM that PermissionUtils.isCustomRom accepts is shown as open without checking
        // READ_PHONE_STATE. Otherwise the grant is checked against the application context
        // GlobalState.app.
        val hasPhonePermission = PermissionUtils.isCustomRom() || ContextCompat.checkSelfPermission(
                GlobalState.app,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPhonePermission) {
            tvPermissionPhoneState.setText(com.jalritec.module_base.R.string.permission_state_open)
            tvPermissionPhoneState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.open_text_color))
        } else {
            tvPermissionPhoneState.setText(com.jalritec.module_base.R.string.permission_state_close)
            tvPermissionPhoneState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.close_text_color))
        }

        // Storage counts as open only when WRITE_EXTERNAL_STORAGE itself is granted.
        if (ContextCompat.checkSelfPermission(GlobalState.app, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            tvPermissionStorageState.setText(com.jalritec.module_base.R.string.permission_state_open)
            tvPermissionStorageState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.open_text_color))
        } else {
            tvPermissionStorageState.setText(com.jalritec.module_base.R.string.permission_state_close)
            tvPermissionStorageState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.close_text_color))
        }

        // Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant shows as closed.
        if (ContextCompat.checkSelfPermission(GlobalState.app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            tvPermissionLocationState.setText(com.jalritec.module_base.R.string.permission_state_open)
            tvPermissionLocationState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.open_text_color))
        } else {
            tvPermissionLocationState.setText(com.jalritec.module_base.R.string.permission_state_close)
            tvPermissionLocationState.setTextColor(resources.getColor(com.jalritec.module_base.R.color.close_text_color))
        }
    }

    /**
     * The URI has the form package:<this package name>. When the user comes back from the settings
     * page, onStart runs and re-checks every permission.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    companion object {

    }
}
