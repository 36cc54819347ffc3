/*
 * Handles a battery reading in the same way as DetectionObserver. It removes the owner's battery
 * observers before it forwards the reading, so any later emissions are ignored.
 */
package detection

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.weltelio.server.ctssilver.function.mobile.MobileDetectionViewModel
import com.weltelio.server.ctssilver.function.util.BatteryMonitor

class ScanResultObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MobileDetectionViewModel
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null reading passes this cast but throws at `!!` after the observers have been
        // removed.
        val battery = value as BatteryMonitor.BatteryInfo?
        BatteryMonitor.getInstance().infoLiveData.removeObservers(lifecycleOwner)
        viewModel.update(battery!!)
    }
}
