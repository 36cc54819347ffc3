/*
 * A lock-screen page that shows a live HH:mm clock, a month/day line with a Chinese weekday name,
 * an optional logo and three shortcut buttons. setupViews reads the lateinit views that bindViews
 * assigns, so bindViews must run first. setupViews then routes button clicks to onClick, fills the
 * date line once, logs a show event and sets the logo's visibility from a stored flag. onStart
 * starts a main-thread tick that reschedules itself to redraw the time each second, and onStop and
 * onDestroyView remove the pending messages. Each shortcut opens its screen with source "screen"
 * and then finishes the host activity.
 */
package com.weltelio.server.ctssilver.function.locker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LockScreenClockFragment: BaseLockerFragment(), View.OnClickListener {
    private lateinit var timeText: TextView
    private lateinit var weekText: TextView
    private lateinit var logoView: View
    private lateinit var antivirusButton: View
    private lateinit var phoneManagerButton: View
    private lateinit var accelerateButton: View

    /**
     * Only updateTime uses this formatter, and it runs on the main thread through onStart or the
     * main-looper handler.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    override fun getLayoutId() = layout
    private val layout: Int
        get() = R.layout.lockscreen_fragment_clock_type0

    override fun bindViews(view: View?) {
        // If view is null, the !! throws. After this line view is smart-cast to non-null, so the
        // later lookups need no safe call.
        timeText = view?.findViewById(R.id.time_text)!!
        logoView = view.findViewById(R.id.logo_view)!!
        val slideLayout = view.findViewById<ViewGroup>(R.id.slide_layout)
        accelerateButton = view.findViewById(R.id.accelerate_button)
        antivirusButton = view.findViewById(R.id.antivirus_button)
        phoneManagerButton = view.findViewById(R.id.phone_manager_button)
        weekText = view.findViewById(R.id.date_text)
    }
    /**
     * Clicks are ignored once the activity is no longer alive. params is built on every click but
     * is sent only with the antivirus event.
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
            // The antivirus screen opens only if write-storage permission is already granted.
            // Otherwise a toast reports the missing permission and the host activity stays open.
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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


    /**
     * This removes both tick codes and then every other pending callback, so no queued tick can
     * reach timeText after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tickHandler.removeMessages(TICK_WHAT)
        tickHandler.removeMessages(DATE_TICK_WHAT)
        tickHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        updateTime()
    }

    /**
     * The clock stops while the page is hidden, and onStart restarts it through updateTime.
     */
    override fun onStop() {
        super.onStop()
        tickHandler.removeMessages(TICK_WHAT)
    }

    /**
     * The callback redraws the time only for TICK_WHAT. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private val tickHandler: Handler = Handler(
            Looper.getMainLooper(),
            Handler.Callback { msg ->
                if(msg.what == TICK_WHAT){
                    updateTime()
                }
                false
            })

    /**
     * Does nothing after the fragment is detached. Any queued tick is removed before a new one is
     * posted, so a call from onStart while a tick is pending still leaves exactly one tick queued.
     * Example: a call at 12:00:00.4 shows 12:00 and schedules the next redraw for 12:00:01.4.
     */
    private fun updateTime(){
        if (isDetached)return
        if (tickHandler.hasMessages(TICK_WHAT)) {
            tickHandler.removeMessages(TICK_WHAT)
        }
         timeText.text = timeFormat.format(Date())
        tickHandler.sendEmptyMessageDelayed(TICK_WHAT, 1000)
    }

    override fun setupViews() {
        SystemInfo.setTopMargin(timeText, true)
        // requireActivity throws when no activity is attached, so the status-bar call waits for
        // the alive check.
        if (SystemInfo.isActivityAlive(activity)) {
            SystemInfo.setStatusBarStyle(requireActivity(),false)
        }
        accelerateButton.setOnClickListener(this)
        antivirusButton.setOnClickListener(this)
        phoneManagerButton.setOnClickListener(this)
        // The month and day use the default time zone, and the weekday below is read in the same zone.
        val date = SimpleDateFormat("MM月dd日", Locale.US).format(Date(System.currentTimeMillis()))
        // Two spaces separate the month/day text from the weekday name that is appended below.
        var dateChn = "$date  "
        val c = Calendar.getInstance()
        c.timeZone = TimeZone.getDefault()
        // Maps Calendar's seven DAY_OF_WEEK values to Chinese weekday names. Any other value
        // leaves the suffix empty.
        val weekday = when(c.get(Calendar.DAY_OF_WEEK)){
        Calendar.SUNDAY-> "星期日"
        Calendar.MONDAY-> "星期一"
        Calendar.TUESDAY-> "星期二"
        Calendar.WEDNESDAY-> "星期三"
        Calendar.THURSDAY-> "星期四"
        Calendar.FRIDAY-> "星期五"
        Calendar.SATURDAY-> "星期六"
        else->""
        }
        dateChn += weekday
        weekText.text = dateChn
        val tracker = EventTrackerHolder.get(GlobalState.app)
        tracker.track("event_screensaver_info_show")
        // The logo shows only when the stored lockscreen_logo_show flag is true, and a missing key
        // counts as false.
        val logoFlag4Lockscreen = PrefsManager.get(context).preferences.getBoolean("lockscreen_logo_show", false)
        if (logoFlag4Lockscreen){
            logoView.visibility = View.VISIBLE
        }else{
            logoView.visibility = View.GONE
        }
    }

    companion object {
        const val ZERO = 0
        /**
         * TICK_WHAT marks the once-per-second clock message in tickHandler.
         */
        const val TICK_WHAT: Int = 0x402
        const val DATE_TICK_WHAT: Int = 0x404
    }
}
