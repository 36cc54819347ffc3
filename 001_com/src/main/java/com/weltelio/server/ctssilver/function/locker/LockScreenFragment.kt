/*
 * A static lock-screen page that shows a year-month-day date line, an optional logo and three
 * shortcut buttons, with no ticking clock. setupViews uses the lateinit views that bindViews
 * assigns. It routes the buttons to onClick, writes the date once, logs a show event and applies
 * the stored logo flag. Each shortcut opens its screen tagged "screen" and finishes the host
 * activity. The antivirus shortcut first requires write-storage permission.
 */
package com.weltelio.server.ctssilver.function.locker

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenralix.matrix.SystemInfo
import com.weltelio.server.ctssilver.R
import com.weltelio.server.ctssilver.common.utils.Toaster
import com.weltelio.server.ctssilver.function.accelerate.Js1AccelerateActivity
import com.weltelio.server.ctssilver.function.antivirus.JSAntiVirusActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import app.core.GlobalState
import tracking.EventTrackerHolder
import prefs.PrefsManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LockScreenFragment: BaseLockerFragment(), View.OnClickListener {
    private lateinit var dateText: TextView
    private lateinit var logoView: View

    private lateinit var antivirusButton: View
    private lateinit var phoneManagerButton: View
    private lateinit var accelerateButton: View

    override fun getLayoutId() = layout
    private val layout: Int
        get() = R.layout.lockscreen_fragment_type0

    override fun bindViews(view: View?) {
        val timeText = view?.findViewById<TextView>(R.id.time_text)
        // If view or the logo lookup is null, the !! throws. Afterwards view is smart-cast to
        // non-null for the remaining lookups.
        logoView = view?.findViewById(R.id.logo_view)!!
        val slideLayout = view.findViewById<ViewGroup>(R.id.slide_layout)
        accelerateButton = view.findViewById(R.id.accelerate_button)
        antivirusButton = view.findViewById(R.id.antivirus_button)
        phoneManagerButton = view.findViewById(R.id.phone_manager_button)
        dateText = view.findViewById(R.id.date_text)
    }
    /**
     * Does nothing once the activity is no longer alive. params carries the location only for the
     * antivirus event.
     */
    override fun onClick(v:View) {
        val params: MutableMap<String, String> = HashMap()
        params["location"] = "screen"
        if(!SystemInfo.isActivityAlive(activity)) return
        if(v.id == R.id.accelerate_button){
            Js1AccelerateActivity.launch(requireContext(), "screen")
            this.activity?.finish()
        }else if(v.id == R.id.antivirus_button){
            EventTrackerHolder.get(GlobalState.app)
                .track("event_antivirus_click",params)
            val ctx = context!!
            Log.e("YM--->","context为null:${GlobalState.app == null}")
            // Opens the antivirus screen only when write-storage permission is already granted.
            // Otherwise a toast names the missing permission and the lock screen stays up.
            if (ContextCompat.checkSelfPermission(ctx,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                JSAntiVirusActivity.launch(activity,"screen")
                this.activity?.finish()
            } else {
                Toaster.showMessage(context,getString(R.string.antivirus_permission_lack))
            }
        }else if(v.id == R.id.phone_manager_button){
            JSPhoneManagerActivity.start(requireContext(),"screen")
            this.activity?.finish()
        }
    }

    override fun setupViews() {
        SystemInfo.setTopMargin(dateText, true)
        if (SystemInfo.isActivityAlive(activity)) {
            SystemInfo.setStatusBarStyle(requireActivity(),false)
        }
        accelerateButton.setOnClickListener(this)
        antivirusButton.setOnClickListener(this)
        phoneManagerButton.setOnClickListener(this)
        // The date is formatted once at setup and is not refreshed while the page stays open. The
        // pattern puts Chinese unit characters after year, month and day.
        val date = SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(Date(System.currentTimeMillis()))
        // The %1$s format passes the date string through unchanged.
        dateText.text = String.format(Locale.US, "%1\$s", date)
        val tracker = EventTrackerHolder.get(GlobalState.app)
        tracker.track("event_screensaver_info_show")
        // The logo is hidden unless the lockscreen_logo_show flag is stored as true, and a missing
        // key reads as false.
        val logoFlag4Lockscreen = PrefsManager.get(context).preferences.getBoolean("lockscreen_logo_show", false)
        if (logoFlag4Lockscreen){
            logoView.visibility = View.VISIBLE
        }else{
            logoView.visibility = View.GONE
        }
    }

}
