/*
 * Keeps a live battery snapshot and publishes it through two LiveData objects. Construction opens
 * the "battery" preferences and registers itself as their listener. It then registers a
 * BatteryReceiver and feeds the sticky intent that registration returns straight into
 * updateFromIntent. Each battery broadcast refills the single shared batteryInfo, derives
 * remaining mAh, charge speed, time to full and time to empty, and posts it. Connect and
 * disconnect broadcasts go only through updateCharging. The stored charge speed and the
 * fast-charge switch live in preferences, and getInstance hands out one lazily built instance.
 */
package com.weltelio.server.ctssilver.function.util

import Reflection.com.android.internal.app.IBatteryStats
import android.content.BroadcastReceiver
import app.core.GlobalState
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.os.IInterface
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

@StabilityInferred(parameters = 0)
class BatteryMonitor : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Every post carries the same batteryInfo object, so observers hold one mutable instance that
     * later broadcasts keep changing.
     */
    val infoLiveData: MutableLiveData<BatteryInfo> = MutableLiveData<BatteryInfo>()
    val chargingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * One instance, filled in place by updateFromIntent and the fast-charge listener and never
     * replaced.
     */
    val batteryInfo = BatteryInfo()

    /**
     * Number of distinct userCapacity values counted in the current charge; it is the divisor of
     * the measured charge speed and drops back to 0 whenever a broadcast reports not charging.
     */
    var chargeCount = 0

    /**
     * Last userCapacity that was counted, so repeated broadcasts at the same capacity do not raise
     * chargeCount.
     */
    var lastCapacity = 0.0
    /**
     * Holds the userCapacity at the start of the current charge. Every charge speed in that charge
     * is measured from it.
     */
    var startCapacity = 0.0


    val batteryManager: BatteryManager =
        GlobalState.app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * Declared before init, so this listener registration and the preference reads in
     * updateFromIntent are ready when the first sticky intent is handled.
     */
    val preferences =
        GlobalState.app.getSharedPreferences("battery", Context.MODE_PRIVATE).also {
            it.registerOnSharedPreferenceChangeListener(this)
        }

    /**
     * Mutable holder for the raw broadcast values and the figures derived from them; capacities
     * are in mAh and temperature is in degrees after dividing the tenths by ten.
     */
    class BatteryInfo {
        var batteryScale: Int = 0     //充电时的电池满电级别
        var batteryLevel: Int = 0            //当前电池电量
        var batteryPercent: Int = 0      //电池电量百分比
        var health: Int = 0              //电池健康度,1未知 2良好 3过热 4没电 5过压 6未知错误 7低温
        var isCharging: Boolean = false           //是否在充电
        var plugged: Int = 0             //充电方式 0未充电 1使用适配器充电 2使用usb充电 4使用无线充电
        var status: Int = 0              //充电状态 1未知 2充电中 3放电中 4未充电 5已充满

        var technology: String? = null   //电池类型
        var temperature: Double = 0.0       //电池温度
        var voltage: Double = 0.0        //电池电压
        var powerConnected = false  //是否正在充电

        var batteryCapacity = 0.0  //电池容量 mAh
        var userCapacity = 0.0     //剩余容量 mAh
        var chargeRate = 0.0       //充电速率
        var fastChargeRate = 0.0    //超级充电速率
        var consumptionRate = 0.0 //耗电速率
        var chargingRemainTime = 0//剩余充满时间
        var timeToEmpty = 0//剩余可用时间

        override fun toString(): String {
            return "BatteryInfo{" +
                    "batteryScale=" + batteryScale +
                    ", batteryLevel=" + batteryLevel +
                    ", batteryPercent=" + batteryPercent +
                    ", health=" + health +
                    ", isCharging=" + isCharging +
                    ", plugged=" + plugged +
                    ", status=" + status +
                    ", technology='" + technology + '\''.toString() +
                    ", temperature=" + temperature +
                    " ℃, voltage=" + voltage +
                    "mV, powerConnected=" + powerConnected +
                    ", batteryCapacity=" + batteryCapacity +
                    "mAh, userCapacity=" + userCapacity +
                    "mAh, chargeRate=" + chargeRate +
                    "mAh, fastChargeRate=" + fastChargeRate +
                    "mAh, consumptionRate=" + consumptionRate +
                    "mAh, chargingRemainTime=" + chargingRemainTime +
                    "min, timeToEmpty=" + timeToEmpty +
                    "min}"
        }
    }

    /**
     * registerReceiver returns the current sticky battery-changed intent, so the first snapshot is
     * computed at once; when it returns null the still-empty batteryInfo is posted instead.
     */
    init {
        GlobalState.app.registerReceiver(
            BatteryReceiver(),
            IntentFilter().apply {
                this.addAction(Intent.ACTION_BATTERY_CHANGED)
                this.addAction(Intent.ACTION_POWER_CONNECTED)//插入电源
                this.addAction(Intent.ACTION_POWER_DISCONNECTED)//断开电源
                this.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            }
        )?.also {
            updateFromIntent(it)
        } ?: kotlin.run {
            infoLiveData.postValue(batteryInfo)
        }
    }


    /**
     * Reacts only to fast_charge_enable: the switch sets fastChargeRate to 5.0 or 0.0,
     * updateCharging resets powerConnected to isCharging, and chargingRemainTime keeps its old
     * value until the next battery broadcast recomputes it.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (TextUtils.equals(key, "fast_charge_enable")) {
            if (preferences.getBoolean(
                    "fast_charge_enable",
                    false
                )
            ) {
                batteryInfo.let {
                    it.fastChargeRate = 5.0
                    updateCharging(it.isCharging)
                    infoLiveData.postValue(it)
                }
            } else {
                batteryInfo.let {
                    it.fastChargeRate = 0.0
                    updateCharging(it.isCharging)
                    infoLiveData.postValue(it)
                }
            }
        }
    }

    companion object {
        @get:JvmName("currentInstance") @set:JvmName("currentInstance") // getInstance() below is the public name
        var instance: BatteryMonitor? = null

        /**
         * Synchronized so that concurrent first calls build a single monitor, since each
         * construction registers another receiver and preference listener.
         */
        @Synchronized
        fun getInstance(): BatteryMonitor {
            return instance ?: BatteryMonitor().also { instance = it }
        }
    }

    /**
     * 从文件中读取int值
     */
    fun readIntFromFile(path: String): Int {
        val f = File(path)
        if (!f.exists()) {
            return 0
        }
        var result = 0
        // A missing file, an empty file (readLine gives null) or text that is not an integer all
        // end as 0; exceptions are only printed.
        try {
            BufferedReader(FileReader(f)).use { reader ->
                result = reader.readLine().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 通过电池状态的广播接收器获得电池简单信息
     */
    fun updateFromIntent(intent: Intent) {
        batteryInfo.let {
            it.batteryScale = intent.getIntExtra("scale", 0)
            it.batteryLevel = intent.getIntExtra("level", 0)
            // Integer percent, e.g. level 37 at scale 100 gives 37; with a zero scale the previous
            // percent is kept.
            if (it.batteryScale > 0) {
                it.batteryPercent = it.batteryLevel * 100 / it.batteryScale
            }
            it.health = intent.getIntExtra("health", 0)
            it.status = intent.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                -1
            )
            it.isCharging = it.status == BatteryManager.BATTERY_STATUS_CHARGING
            it.technology = intent.getStringExtra("technology")
            // The extra is in tenths of a degree, so 315 becomes 31.5.
            it.temperature = intent.getIntExtra("temperature", 0).div(10.0)
            it.voltage = intent.getIntExtra("voltage", 0).toDouble()

            // Reads the rated capacity through reflection on the hidden PowerProfile; any failure
            // yields 0.0, which then makes userCapacity 0 as well.
            val batteryCapacity: Double = try {
                val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                val method = mPowerProfile.getMethod("getAveragePower", String::class.java)
                val constructor = mPowerProfile.getConstructor(Context::class.java)
                val powerProfile = constructor.newInstance(GlobalState.app)
                method.invoke(powerProfile, "battery.capacity") as Double
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }

            it.batteryCapacity = batteryCapacity

            // Rated capacity times level/100, rounded half-up to whole mAh: 4000 mAh at level 37
            // gives 1480. It uses batteryLevel, which equals the percent only when scale is 100.
            val userCapacity =
                BigDecimal(it.batteryCapacity.times(it.batteryLevel.div(100.0))).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toDouble()
            // While not charging, the start point follows every broadcast, so a charge is measured
            // from the last non-charging reading, or from the first reading if the monitor starts
            // while charging.
            if (startCapacity == 0.0 || !it.isCharging) {
                startCapacity = userCapacity
                chargeCount = 0
            }
            it.userCapacity = userCapacity

            // if hasnot charged
            val currentSpeed = if (chargeCount == 0) 0.0 else {
                // Average mAh per counted step. Trace: an idle reading of 1800 sets start 1800 and
                // count 0; charging at 1800 gives no speed and count 1; at 1840 speed is 40/1 = 40
                // and count becomes 2; at 1880 speed is 80/2 = 40.
                if (it.isCharging) {
                    (it.userCapacity - startCapacity) / chargeCount
                } else {
                    0.0
                }
            }

            // A speed above 100 is replaced by the stored chargeSpeed (default 53.3) instead of
            // the measured one.
            if (currentSpeed > 0) {
                val bigDecimalRate = if (currentSpeed > 100) {
                    BigDecimal(
                        preferences.getFloat(
                            "chargeSpeed",
                            53.3F
                        ).toDouble().toString()
                    )
                } else {
                    BigDecimal(currentSpeed.toString())
                }

                // Rounded to two decimals and saved, so broadcasts with no measured speed, and
                // later charges, start from this value.
                it.chargeRate = bigDecimalRate.setScale(2, RoundingMode.HALF_UP).toDouble()
                preferences.edit().putFloat("chargeSpeed", it.chargeRate.toFloat()).apply()
                // Counted only when the capacity moved since the last count, so chargeCount counts
                // capacity steps, not broadcasts.
                if (it.isCharging && lastCapacity != it.userCapacity) {
                    chargeCount++
                    lastCapacity = it.userCapacity
                }
            } else {
                if (it.isCharging && lastCapacity != it.userCapacity) {
                    chargeCount++
                    lastCapacity = it.userCapacity
                }
                // No measured speed yet: use the saved chargeSpeed, or 53.3 if none was ever
                // stored.
                val bigDecimalRate =
                    BigDecimal(preferences.getFloat("chargeSpeed", 53.3F).toDouble().toString())
                it.chargeRate = bigDecimalRate.setScale(2, RoundingMode.HALF_UP).toDouble()
            }

            it.fastChargeRate = if (preferences.getBoolean(
                    "fast_charge_enable",
                    false
                )
            ) {
                5.0
            } else {
                0.0
            }

            // 充电剩余时间
            val systemCurrentTime = Build.VERSION.SDK_INT
            // Time to full in milliseconds, from BatteryManager on API 28 and above, or below that
            // from IBatteryStats through reflection, clamped at 0. The platform reports -1 when it
            // cannot estimate, and -1 / 1000 / 60 truncates to 0, which selects the fallback
            // below.
            val remainChargeTime = batteryManager.let {

                if (it != null) {
                    if (systemCurrentTime >= 28) {
                        it.computeChargeTimeRemaining()
                    } else {
                        var time = 0L
                        val batteryStats =
                            Reflection.android.os.BatteryManager.mBatteryStats.get(it) as IInterface
                        IBatteryStats.computeChargeTimeRemaining?.let { methodDef ->
                            try {
                                time = (methodDef.invoke(batteryStats) as Number).toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            max(time, 0L)
                        } ?: 0L
                    }
                } else {
                    readIntFromFile("/sys/class/power_supply/battery/time_to_full_now").toLong()
                }
            }.toInt() / 1000 / 60

            // Fallback from the missing mAh over chargeRate: (4000 - 1880) / 40 = 53.
            val chargingRemainTime =
                if (remainChargeTime == 0) {
                    ((it.batteryCapacity - it.userCapacity) / it.chargeRate).toInt()
                } else {
                    remainChargeTime
                }

            // With fast charge on, the time shrinks by fastChargeRate/chargeRate: 53 × (1 - 5/40)
            // = 46.375, truncated to 46.
            it.chargingRemainTime = if (preferences.getBoolean(
                    "fast_charge_enable",
                    false
                )
            ) {
                (chargingRemainTime * (1 - it.fastChargeRate / it.chargeRate)).toInt()
            } else {
                chargingRemainTime
            }

            it.consumptionRate = BigDecimal(1.8.toString()).setScale(2, RoundingMode.HALF_UP)
                .toDouble()


            // 可用时间
            var timeToEmpty =
                readIntFromFile("/sys/class/power_supply/battery/time_to_empty_now").div(1000)
                    .div(60)
            // The sysfs value is divided by 1000 and then by 60. When the file is missing or gives
            // nothing positive, the estimate becomes userCapacity / 1.8, e.g. 1800 / 1.8 = 1000.
            if (timeToEmpty <= 0) {
                timeToEmpty = ((it.userCapacity - 0) / it.consumptionRate).toInt()
            }

            it.timeToEmpty = timeToEmpty

            // Must run before the plugged assignment: updateCharging sets powerConnected from
            // isCharging, and the lines below overwrite it from the plug source before the final
            // post.
            updateCharging(it.isCharging)

            it.plugged = intent.getIntExtra("plugged", -1)

            // Any nonzero plug source counts as connected; a missing extra gives -1 and so false.
            it.powerConnected = it.plugged > 0
            infoLiveData.postValue(it)
        }
    }

    fun updateCharging(charging: Boolean) {
        batteryInfo?.let {
            it.powerConnected = charging
            infoLiveData.postValue(it)
        }
        chargingLiveData.postValue(charging)
    }


    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.action?.let { action ->
                when (action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        updateFromIntent(intent)
                    }
                    Intent.ACTION_POWER_CONNECTED -> {
                        updateCharging(true)
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        updateCharging(false)
                        // Clearing the switch on unplug fires onSharedPreferenceChanged when it
                        // was on, which zeroes fastChargeRate and reposts.
                        preferences.edit().putBoolean("fast_charge_enable", false).apply()
                    }
                }
            }
        }
    }
}
