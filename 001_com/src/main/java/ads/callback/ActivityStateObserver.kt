/*
 * Reacts to observed values for one of two screens, picked by the pageType given at construction;
 * the activity and the emitted value must match that type, or the casts throw ClassCastException.
 * With pageType 0 the value is read as a process-state wrapper, and a move to the background
 * clears everything queued on the award video activity's handler. Any other pageType reads the
 * value as a list of phone manager beans. That list is pushed into the phone manager adapter and
 * then refreshed as one row or as a whole. The first bean's state then decides whether to end the
 * optimizing animation and schedule the activity's pending runnable.
 */
package ads.callback

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.phone.bean.PhoneManagerBean
import com.weltelio.server.ctssilver.common.utils.State
import com.weltelio.server.ctssilver.common.utils.ProcessState as StateWrapper
import com.weltelio.server.ctssilver.function.ads.JSAwardVideoActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity

class ActivityStateObserver(private val activity: FragmentActivity, private val pageType: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (pageType) {
            0 -> {
                val awardVideoActivity = activity as JSAwardVideoActivity
                val stateWrapper = o as StateWrapper
                val state = stateWrapper.state
                if (state == State.BACKGROUND) {
                    Log.i(awardVideoActivity.TAG, "onBackground")
                    awardVideoActivity.handler.removeMessages(1)
                    // Passing null removes every pending message and posted runnable on this
                    // handler, so nothing scheduled earlier fires while the app is in the
                    // background.
                    awardVideoActivity.handler.removeCallbacksAndMessages(null)
                } else if (state == State.FOREGROUND) {
                    Log.i(awardVideoActivity.TAG, "onForeground")
                }
            }
            else -> {
                val phoneManagerActivity = activity as JSPhoneManagerActivity
                val manageBeans = o as ArrayList<Any>?
                if (manageBeans != null && manageBeans.size > 0) {
                    phoneManagerActivity.multiTypeAdapter.items = manageBeans
                    val changePosition: Int = phoneManagerActivity.viewModel.currentIndex
                    // Only an index from 1 up to size minus 1 gets a single-row update. For
                    // example, currentIndex 3 with 5 beans refreshes row 3, while 0 or 7 falls
                    // back to a full refresh.
                    if (changePosition > 0 && changePosition < manageBeans.size) {
                        phoneManagerActivity.multiTypeAdapter.notifyItemChanged(changePosition, manageBeans[changePosition])
                    } else {
                        phoneManagerActivity.multiTypeAdapter.notifyDataSetChanged()
                    }
                    if (manageBeans.size > 0) {
                        val lastItem: PhoneManagerBean = manageBeans[0] as PhoneManagerBean
                        // When the first bean reports state 12, optimizing is cleared, the overlay
                        // is hidden, the animation stops and the pending runnable runs 1500 ms
                        // later.
                        if (lastItem.state == 12) {
                            phoneManagerActivity.optimizing = false
                            phoneManagerActivity.optimizeContainer.visibility = View.GONE
                            phoneManagerActivity.animationView.cancelAnimation()
                            phoneManagerActivity.handler.postDelayed(phoneManagerActivity.pendingRunnable, 1500)
                        }
                    }
                }
            }
        }
    }
}
