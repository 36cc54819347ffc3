/*
 * Turns system battery broadcasts into one mutable BatteryInfo snapshot and publishes it through
 * LiveData. The init block registers a preference listener and a receiver; the battery intent
 * returned by that registration fills the first snapshot at once. updateBatteryInfo reads the
 * intent extras and then derives capacity through reflection on PowerProfile, a charge rate from
 * rounded capacity steps, the remaining charge time, and the time to empty. A private "battery"
 * SharedPreferences file keeps the last charge speed and the fast-charge flag; toggling the flag
 * reposts the snapshot, and a power disconnect clears it. onCleared undoes both registrations.
 */
package com.weltelio.server.ctssilver.function.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppContextHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Implements the preference listener so that writes to fast_charge_enable in its own "battery"
 * preferences repaint the snapshot without waiting for a battery broadcast.
 */
class BatteryViewModel : ViewModel(), SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    val batteryInfoLiveData: MutableLiveData<BatteryInfo> = MutableLiveData()
    /**
     * Receives whatever setPowerConnected is given: true or false on connect and disconnect
     * broadcasts, and isCharging after each battery update.
     */
    val powerConnectedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The only snapshot, mutated in place and reposted, so an observer that keeps a reference sees
     * later changes too.
     */
    private val batteryInfo: BatteryInfo = BatteryInfo()

    /**
     * The nullable type lets updateBatteryInfo choose between the BatteryManager path and the
     * sysfs file fallback.
     */
    private val batteryManager: BatteryManager? = AppContextHolder.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private val preferences: SharedPreferences = AppContextHolder.context.getSharedPreferences(
        "battery",
        Context.MODE_PRIVATE
    )

    private val receiver: BatteryReceiver
    /**
     * Last rounded capacity counted as a sample while charging; a new sample is counted only when
     * the capacity differs from this.
     */
    private var lastCapacity = 0.0
    /**
     * Capacity at the start of the current charge; 0.0 means no reading has set it yet.
     */
    private var startCapacity = 0.0
    /**
     * Number of distinct capacity steps counted since startCapacity was set; used as the divisor
     * for the measured charge rate.
     */
    private var sampleCount = 0

    /**
     * Plain mutable holder; until the first update every field stays at zero, false or null.
     */
    class BatteryInfo {
        /**
         * The scale of the battery. This is typically 100, and {@see #getBatteryLevel()} can just be used to calculate percentage.
         *
         * @return the scale of the battery in "ticks"
         */
        var batteryScale = 0
        /**
         * The charge level of the battery, in "ticks".  To get a percentage, see {@see #getBatteryScale()}.
         *
         * @return the charge level of the battery in "ticks"
         */
        var batteryLevel = 0
        /**
         * The battery charge level, in the form of "out of 100".
         */
        var batteryPercent = 0
        /**
         * The health of the battery.
         * <p>
         * The output will be one of the BATTERY_HEALTH_X constants, from {@see BatteryManager}, such as:
         *
         *
         *  * [BatteryManager.BATTERY_HEALTH_UNKNOWN]
         *  * [BatteryManager.BATTERY_HEALTH_GOOD]
         *  * [BatteryManager.BATTERY_HEALTH_DEAD]
         *  * [BatteryManager.BATTERY_HEALTH_NOT_FULLY_CHARGED]
         *  * [BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE]
         *  * [BatteryManager.BATTERY_HEALTH_OVERHEAT]
         *
         * @return the overall health of the battery
         */
        var health = 0
        /**
         * Returns whether the mode is currently charging, in any way.  See also {@see #getPlugged()}.
         *
         * @return true if the battery is charging, false if it is discharging
         */
        var isCharging = false
        /**
         * Gets the way which the device is powered. Returns 0 for discharging, or nonzero otherwise.
         * Different nonzero values indicate different charging mechanisms:
         * <p>
         * <code>[BatteryManager.BATTERY_PLUGGED_AC] | [BatteryManager.BATTERY_PLUGGED_USB] | <br></br>[BatteryManager.BATTERY_PLUGGED_WIRELESS]</code>
         *
         * @return the manner of charge
         */
        var plugged = 0
        /**
         * Gets the state of the battery.
         * Will be one of the BATTERY_STATUS_X constants, from {@see BatteryManager}, such as:
         *
         *
         *  * [BatteryManager.BATTERY_STATUS_CHARGING]
         *  * [BatteryManager.BATTERY_STATUS_DISCHARGING]
         *  * [BatteryManager.BATTERY_STATUS_NOT_CHARGING]
         *  * [BatteryManager.BATTERY_STATUS_FULL]
         *  * [BatteryManager.BATTERY_STATUS_UNKNOWN]
         *
         * @return the state of the battery.
         */
        var status = 0
        /**
         * A string, describing the technology of the current battery.
         *
         * @return the technology of the battery
         */
        var technology: String? = null
        /**
         * <p>
         * Returns the temperature of the battery.
         * <p>
         * The value returned will be the temperature in Celsius, rounded to the nearest tenth.
         *
         * @return the temperature of the battery in Celsius.
         */
        var temperature = 0.0
        /**
         * Returns the voltage of the current battery, in millivolts, which is raw. This value is taken from [BatteryManager.EXTRA_VOLTAGE].
         *
         * @return the voltage of the battery, in millivolts
         */
        var voltage = 0.0
        /**
         * Returns the estimated time remaining until the battery is empty, in minutes.
         *
         * @return the time to battery empty, in minutes
         */
        var timeToEmpty = 0

        /**
         * Set by setPowerConnected, then overwritten at the end of each update with plugged > 0.
         */
        var powerConnected = false
        /**
         * Design capacity in mAh read from PowerProfile, or 0.0 when that lookup fails.
         */
        var batteryCapacity = 0.0
        /**
         * Level share of batteryCapacity, rounded to whole mAh.
         */
        var userCapacity = 0.0
        /**
         * Measured capacity gain per counted step, rounded to two decimals, or the stored
         * chargeSpeed when there is no usable measurement.
         */
        var chargeRate: Double = 0.0
        /**
         * 5.0 while fast_charge_enable is set, otherwise 0.0.
         */
        var fastChargeRate: Double = 0.0
        var consumptionRate = 0.0
        var chargingRemainTime = 0


        override fun toString(): String {
            return "BatteryInfo{" +
                    "batteryScale=" + batteryScale +
                    ", batteryLevel=" + batteryLevel +
                    ", batteryPercent=" + batteryPercent +
                    ", health=" + health +
                    ", isCharging=" + isCharging +
                    ", plugged=" + plugged +
                    ", status=" + status +
                    ", technology='" + technology + '\'' +
                    ", temperature=" + temperature +
                    " ℃" +
                    ", voltage=" + voltage +
                    "mV" +
                    ", powerConnected=" + powerConnected +
                    ", batteryCapacity=" + batteryCapacity +
                    "mAh" +
                    ", userCapacity=" + userCapacity +
                    "mAh" +
                    ", chargeRate=" + chargeRate +
                    "mAh" +
                    ", fastChargeRate=" + fastChargeRate +
                    "mAh" +
                    ", consumptionRate=" + consumptionRate +
                    "mAh" +
                    ", chargingRemainTime=" + chargingRemainTime +
                    "min" +
                    ", timeToEmpty=" + timeToEmpty +
                    "min" +
                    '}'
        }



    }

    /**
     * The listener is registered first. The receiver registration then returns the sticky battery
     * intent if there is one, which fills the snapshot right away. Without it, the default
     * snapshot is posted so observers still get a value.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        }
        receiver = BatteryReceiver()
        val intent: Intent? = AppContextHolder.context.registerReceiver(receiver, filter)
        if (intent != null) {
            updateBatteryInfo(intent)
        } else {
            batteryInfoLiveData.postValue(batteryInfo)
        }
    }


    /**
     * The receiver is an inner class registered on the app context, so it keeps this ViewModel
     * reachable until it is unregistered here.
     */
    override fun onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        AppContextHolder.context.unregisterReceiver(receiver)
        super.onCleared()
    }

    /**
     * Reacts only to fast_charge_enable. It changes fastChargeRate and reposts, but
     * chargingRemainTime keeps its old value until the next battery broadcast recomputes it.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String
    ) {
        if (TextUtils.equals(key, "fast_charge_enable")) {
            // 加速标签
            if (preferences.getBoolean("fast_charge_enable", false)) {
                val info = batteryInfo
                if (info != null) {
                    info.fastChargeRate = 5.0
                    // Also posts the snapshot and the isCharging flag to powerConnectedLiveData.
                    setPowerConnected(info.isCharging)
                    batteryInfoLiveData.postValue(info)
                }
            } else {
                val info = batteryInfo
                if (info != null) {
                    info.fastChargeRate = 0.0
                    setPowerConnected(info.isCharging)
                    batteryInfoLiveData.postValue(info)
                }
            }
        }
    }

    /**
     * Writes the flag into the snapshot, posts the snapshot, then posts the flag on its own
     * LiveData. postValue is used, so callers need not be on the main thread.
     */
    private fun setPowerConnected(powerConnected: Boolean) {
        val info = batteryInfo
        if (info != null) {
            info.powerConnected = powerConnected
            batteryInfoLiveData.postValue(info)
        }
        powerConnectedLiveData.postValue(powerConnected)
    }

    /**
     * Inner so it can call updateBatteryInfo and setPowerConnected and reach the preferences.
     */
    private inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // Broadcasts without an action are ignored.
            val action = intent.action ?: return
            when (action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    updateBatteryInfo(intent)
                }
                Intent.ACTION_POWER_CONNECTED -> {
                    setPowerConnected(true)
                }
                Intent.ACTION_POWER_DISCONNECTED -> {
                    setPowerConnected(false)
                    // Clearing the flag fires onSharedPreferenceChanged, which resets
                    // fastChargeRate to 0.0 and reposts.
                    preferences.edit().putBoolean(
                        "fast_charge_enable", false
                    ).apply()
                }
            }
        }
    }
    /**
     * Returns the first line of the file parsed as an Int. A missing file gives 0, and so does any
     * read or parse failure, because the exception is caught and value keeps its initial 0. A file
     * holding "5400000" gives 5400000.
     */
    private fun readIntFromFile(filePath: String): Int {
        val file = File(filePath)
        if (!file.exists()) {
            return 0
        }
        var value = 0
        try {
            BufferedReader(FileReader(file)).use { bufferedReader ->
                val line = bufferedReader.readLine()
                value = line.toInt()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return value
    }


    /**
     * Recomputes every field of the shared snapshot from one battery intent plus preferences,
     * reflection and sysfs. It must run after the preferences and batteryManager fields are
     * initialised, which init guarantees by calling it last.
     */
    private fun updateBatteryInfo(batteryIntent: Intent) {
        //基础数据
        val info = batteryInfo
        info.batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        info.batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        if (info.batteryScale > 0) {
            // Integer math: level 45 on scale 50 gives 90. With a scale of 0 the previous percent
            // is kept.
            info.batteryPercent = info.batteryLevel * 100 / info.batteryScale
        }
        info.health =
            batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        info.status = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_STATUS,
            -1
        )
        // Only STATUS_CHARGING counts, so a full battery on the charger reads as not charging.
        info.isCharging = info.status == BatteryManager.BATTERY_STATUS_CHARGING
        info.technology =
            batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // The extra is in tenths of a degree: 312 becomes 31.2.
        info.temperature =
            (batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0)
        info.voltage =
            batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toDouble()


        var capacity = 0.0
        try {
            val powerProfileClass =
                Class.forName("com.android.internal.os.PowerProfile")
            val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(AppContextHolder.context)
            // Reads the battery.capacity entry in mAh. On any exception capacity stays 0.0, so
            // userCapacity below is 0.0 as well.
            capacity = powerProfileClass.getMethod("getAveragePower", String::class.java).invoke(powerProfile, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }

        info.batteryCapacity = capacity

        //根据电量算电池容量
        var userCapacity: Double = (info.batteryLevel / 100.0) * info.batteryCapacity
        // Rounds half up to whole mAh: 3199.5 becomes 3200.0.
        userCapacity = BigDecimal(userCapacity).setScale(0, RoundingMode.HALF_UP).toDouble()
        // Set by the first nonzero reading and again by each reading while not charging, so every
        // charge is measured from its own start.
        if (startCapacity == 0.0 || !info.isCharging) {
            startCapacity = userCapacity
            sampleCount = 0
        }
        info.userCapacity = userCapacity

        var chargeRate = 0.0
        // Needs at least one counted step. With start 3000, current 3040 and two samples, the rate
        // is 20.0.
        if (sampleCount != 0) {
            if (info.isCharging)
                chargeRate = (info.userCapacity - startCapacity) / sampleCount.toDouble()
        }

        if (chargeRate > 0) {
            // A rate above 100 is replaced by the stored chargeSpeed, which defaults to 53.3.
            // Building the BigDecimal from a string keeps two-decimal rounding exact: 53.3f as a
            // double prints 53.29999923706055 and rounds to 53.3.
            val value: BigDecimal = (if (chargeRate > 100) BigDecimal(
                preferences.getFloat(
                    "chargeSpeed",
                    53.3f
                ).toDouble().toString()
            ) else BigDecimal(chargeRate.toString())).setScale(2, RoundingMode.HALF_UP)
            info.chargeRate = value.toDouble()
            // Persisted so that later readings with no measurable rate show the last value.
            preferences.edit()
                .putFloat(
                    "chargeSpeed",
                    info.chargeRate.toFloat()
                ).apply()
            // The step is counted after the rate is computed, so it affects the rate from the next
            // reading on.
            if (info.isCharging && lastCapacity != info.userCapacity) {
                sampleCount++
                lastCapacity = info.userCapacity
            }
        } else {
            // Samples are counted on both branches, only when the rounded capacity actually moved.
            if (info.isCharging) {
                if (lastCapacity != info.userCapacity) {
                    sampleCount++
                    lastCapacity = info.userCapacity
                }
            }
            // No positive measurement, so the last stored speed is shown.
            val value: BigDecimal = BigDecimal(
                preferences.getFloat(
                    "chargeSpeed",
                    53.3f
                ).toDouble().toString()
            ).setScale(2, RoundingMode.HALF_UP)
            info.chargeRate = value.toDouble()
        }
        var fastChargeRate = 0.0
        if (preferences.getBoolean(
                "fast_charge_enable",
                false
            )
        ) {
            fastChargeRate = 5.0
        }
        info.fastChargeRate = fastChargeRate
        var time: Int
        val sdk = Build.VERSION.SDK_INT
        if (batteryManager != null) {
            var totalTime: Long = 0
            // On API 28 and later, computeChargeTimeRemaining returns milliseconds, or -1 when
            // unknown. Because of integer division, -1 becomes 0 below, which triggers the
            // estimate at 408.
            if (sdk >= Build.VERSION_CODES.P) {
                totalTime =
                    batteryManager.computeChargeTimeRemaining()
            } else {
                try {
                    // Below API 28, the same computation is reached through the hidden
                    // mBatteryStats field. Negative results are clamped to 0 here.
                    val mBatteryStatsField =
                        batteryManager.javaClass.getDeclaredField("mBatteryStats")
                    val mBatteryStatsInterface =
                        Class.forName("com.android.internal.app.IBatteryStats")
                    val mComputeMethod =
                        mBatteryStatsInterface.getDeclaredMethod("computeChargeTimeRemaining")
                    if (mBatteryStatsField != null && mComputeMethod != null) {
                        try {
                            mBatteryStatsField.isAccessible = true
                            totalTime =
                                mComputeMethod.invoke(mBatteryStatsField.get(batteryManager)) as Long
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (totalTime < 0) {
                            totalTime = 0
                        }
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                }
            }
            // Milliseconds to whole minutes: 5400000 becomes 90. The Long is narrowed to Int
            // first.
            time = totalTime.toInt() / 1000 / 60
        } else {
            // The same millisecond-to-minute division is applied to the sysfs value. A missing
            // file gives 0.
            val file = File("/sys/class/power_supply/battery/time_to_full_now")
            time = (readIntFromFile(file.absolutePath) / 1000 / 60)
        }
        // Estimates the time as the missing mAh divided by chargeRate: (4000 − 3200) / 20.0 gives
        // 40.
        if (time == 0) time = ((info.batteryCapacity - info.userCapacity) / info.chargeRate.toDouble()).toInt()
        // With fast charge on, the time shrinks by fastChargeRate / chargeRate. Time 90 at rate
        // 53.3 gives (1 − 5 / 53.3) × 90 = 81.56, truncated to 81.
        info.chargingRemainTime =
            if (preferences.getBoolean(
                    "fast_charge_enable",
                    false
                )
            ) {
                ((1 - fastChargeRate / info.chargeRate) * time).toInt()
            } else {
                time
            }
        // Fixed estimate of the consumption rate
        var consumptionRate = 0.0
        // A fixed 1.8, put through BigDecimal so it follows the same two-decimal format as
        // chargeRate.
        val value: BigDecimal = BigDecimal(1.8.toString()).setScale(2, RoundingMode.HALF_UP)
        consumptionRate = value.toDouble()
        info.consumptionRate = consumptionRate
        // 获取电池预估可用时间 仅仅是预估
        var estimatedEmptyMinutes =
            readIntFromFile("/sys/class/power_supply/battery/time_to_empty_now") / 1000 / 60
        if (estimatedEmptyMinutes <= 0) {
            // Zero, missing or unreadable sysfs data falls back to userCapacity / 1.8: 3200 gives
            // 1777.
            estimatedEmptyMinutes = ((info.userCapacity - 0) / info.consumptionRate).toInt()
        }
        info.timeToEmpty = estimatedEmptyMinutes
        // Posts isCharging before plugged is read. The final snapshot then carries plugged > 0,
        // while powerConnectedLiveData keeps isCharging. A full battery on AC shows true in the
        // snapshot but false on the LiveData.
        setPowerConnected(info.isCharging)
        info.plugged =
            batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        info.powerConnected = info.plugged > 0


        // A single post after all fields are set, though setPowerConnected has already posted a
        // partly updated snapshot.
        batteryInfoLiveData.postValue(info)
    }

    companion object DurationFormatter {
        /**
         * Takes a duration in seconds and splits it into day, hour, minute and second parts by
         * subtracting the larger units. 90061 gives 1 day, 1 hour, 1 minute and 1 second.
         */
        fun formatDuration(duration: Long): String {
            val day = TimeUnit.SECONDS.toDays(duration).toInt()
            val hour = TimeUnit.SECONDS.toHours(duration) -
                    TimeUnit.DAYS.toHours(
                        TimeUnit.SECONDS.toDays(
                            duration
                        )
                    )
            val minute = TimeUnit.SECONDS.toMinutes(duration) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.SECONDS.toHours(
                            duration
                        )
                    )
            val second = TimeUnit.SECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.SECONDS.toMinutes(
                            duration
                        )
                    )
            val sb = java.lang.StringBuilder()
            // Zero parts are left out and seconds are never appended, so 90061 yields "1天1小时1分钟",
            // and any duration under 60 seconds yields an empty string.
            if (day > 0) {
                sb.append(day).append("天")
            }
            if (hour > 0) {
                sb.append(hour).append("小时")
            }
            if (minute > 0) {
                sb.append(minute).append("分钟")
            }

            if (java.lang.Long.signum(second) < 0) {
            }
            return sb.toString()
        }
    }
}
