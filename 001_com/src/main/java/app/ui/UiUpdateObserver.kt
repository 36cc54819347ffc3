/*
 * Receives observed values and writes them into one of two screens picked by type. Type 0 fills
 * the battery optimization views from a BatteryInfo, and any other type shows an integer in the
 * phone manager summary. A null value leaves the views untouched, while a value of the wrong class
 * throws ClassCastException.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.weltelio.server.ctssilver.function.battery.BatteryViewModel
import com.weltelio.server.ctssilver.function.battery.BatteryViewModel.BatteryInfo
import com.weltelio.server.ctssilver.function.battery.JSBatteryOptimizationActivity
import com.weltelio.server.ctssilver.function.phonemanager.JSPhoneManagerActivity
import java.math.BigDecimal
import java.math.RoundingMode

class UiUpdateObserver(
    val activity: FragmentActivity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(u: Any?) {
        when (type) {
            0 -> {
                val act = activity as JSBatteryOptimizationActivity
                val batteryInfo = u as BatteryInfo? ?: return

                act.textYellow.text = "${batteryInfo.batteryLevel}%"
                act.tv_battery_remaining.text = if (batteryInfo.isCharging) "充电中" else "放电中"
                // BigDecimal is built from the decimal string so HALF_UP rounds the shown digits:
                // a voltage of 4250 gives 4.25, which is shown as 4.3V.
                act.tv_battery_title.text = BigDecimal((batteryInfo.voltage / 1000.0).toString())
                    .setScale(1, RoundingMode.HALF_UP).toDouble().toString() + "V"
                val technology = batteryInfo.technology ?: ""
                val tech = when {
                    technology.isEmpty() -> "未知类型"
                    technology.equals("Li-poly", true) -> "锂聚合物电池"
                    technology.equals("Li-ion", true) -> "锂离子电池"
                    // This check is case-sensitive, unlike the two above it. A null technology was
                    // already turned into an empty string and matched the first case.
                    technology.contains("Ni") -> "镍电池"
                    else -> "未知类型"
                }

                act.countText.text = tech
                // Estimated remaining times for different usage levels
                val sec = batteryInfo.timeToEmpty * 60
                act.textWhite.text = BatteryViewModel.formatDuration((sec * 0.8).toLong())
                act.textGreen.text = BatteryViewModel.formatDuration((sec * 0.75).toLong())
                act.tv_content.text = BatteryViewModel.formatDuration((sec * 0.7).toLong())
            }

            else -> {
                val act = activity as JSPhoneManagerActivity
                val cores = u as Int? ?: return
                act.summaryView.text = cores.toString()
            }
        }
    }
}
