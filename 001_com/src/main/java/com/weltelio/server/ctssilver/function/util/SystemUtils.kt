/*
 * Holds two independent helpers: ROM detection and byte-count formatting. ROM detection reads
 * system properties by reflection on android.os.SystemProperties and is cached after the first
 * isRom call. formatSize(Long) steps units by 1024, while formatSizeParts and its joined
 * formatSize overload step by 1000 and can drop the decimal.
 */
package com.weltelio.server.ctssilver.function.util

import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import java.text.DecimalFormat
import java.util.Locale

/**
 * 系统相关工具类
 */
@StabilityInferred(parameters = 0)
object SystemUtils {
    //生产厂商
    private const val sMIUI = "MIUI"
    private const val sEMUI = "EMUI"
    private const val sOPPO = "OPPO"
    private const val sVIVO = "VIVO"
    private const val sFLYME = "FLYME"
    private const val sSMARTISAN = "SMARTISAN"
    /**
     * Set on the first isRom call and never cleared here, so every later call only compares
     * against it.
     */
    var sCachedRom: String? = null


    /**
     * 判断设备是不是这个ROM
     */
    @JvmStatic
    fun isRom(ROM: String?): Boolean {
        if (sCachedRom != null) return sCachedRom == ROM

        // The first vendor property that is non-empty wins, in this order; otherwise a display id
        // containing FLYME is matched, and failing that the uppercased manufacturer, e.g.
        // "GOOGLE", is cached.
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) { //小米
            sCachedRom = sMIUI
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) { //华为
            sCachedRom = sEMUI
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) { //OPPO
            sCachedRom = sOPPO
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) { //VIVO
            sCachedRom = sVIVO
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) { //锤子
            sCachedRom = sSMARTISAN
        } else {
            if (Build.DISPLAY.uppercase(Locale.getDefault()).contains(sFLYME)) { //魅族
                sCachedRom = sFLYME
            }else sCachedRom = Build.MANUFACTURER.uppercase(Locale.getDefault())
        }
        return sCachedRom == ROM
    }

    /**
     * 通过反射读取系统属性，失败时返回空字符串
     */
    @JvmStatic
    fun getSystemProperty(propName: String?): String? {
        // SystemProperties.get is static, so the class object passed as receiver is ignored; an
        // unset property yields the "" default, and any reflection failure leaves line as "".
        var line: String? = ""
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val getMethod = clz.getMethod("get", String::class.java, String::class.java)
            line = getMethod.invoke(clz, propName, "") as String
        } catch (ignore: Exception) {}
        return line
    }

    /**
     * 格式化一个文件大小，保留一位小数。
     * 比如 1024*2 byte，则格式化成 2.0KB
     * @return 数字格式化结果与单位拼接成的字符串
     */
    @JvmStatic
    fun formatSize(size: Long): String {
        if (size <= 0) {
            return "0B"
        }
        val df = DecimalFormat("0.0")
        df.isGroupingUsed = false
        val map = arrayOf<String>("", "")
        // Thresholds: below 1024 bytes, below 1,024,000 in KB, below 1,024,000 shl 10 =
        // 1,048,576,000 in MB, and GB beyond. So 1,023,999 prints "1000.0KB", while 1,024,000
        // gives 1000 / 1024 and prints "1.0MB".
        if (size < 1024) {
            map[0] = df.format(size)
            map[1] = "B"

        } else if (size < 1024000) {
            map[0] = df.format(size / 1024.toFloat())
            map[1] = "KB"

        } else if (size < 1024000L shl 10) {
            map[0] = df.format((size shr 10) / 1024.toFloat())
            map[1] = "MB"

        } else {
            map[0] = DecimalFormat("0.0").format((size shr 20) / 1024.toFloat())
            map[1] = "GB"
        }
        return map[0] + map[1]
    }

    /**
     * 格式化一个文件大小，removePonitIfHas 为 true 时取整数，单位为 B KB MB GB
     * 比如 example(1) = { 1 , 'B' }
     *      example(1024*2) = { 2 , 'KB' }
     * @return 一般情况下，返回数组 [0] 存放数字格式化结果，[1] 存放单位
     */
    @JvmStatic
    fun formatSizeParts(size: Long, removePonitIfHas: Boolean = false): Array<String> {

        val df = if (removePonitIfHas) DecimalFormat("0") else DecimalFormat("0.0")
        df.isGroupingUsed = false
        val map = arrayOf("", "")
        // Decimal steps of 1000; zero or negative sizes give "0", "B" whatever the flag. 1500
        // gives ["1.5", "KB"], or ["2", "KB"] with removePonitIfHas, since DecimalFormat rounds
        // half-even.
        if (size <= 0) {
            map[0] = "0"
            map[1] = "B"
        } else if (size < 1000) {
            map[0] = df.format(size)
            map[1] = "B"

        } else if (size < 1000 * 1000) {
            map[0] = df.format(size / 1000.0f)
            map[1] = "KB"

        } else if (size < 1000 * 1000 * 1000) {
            map[0] = df.format(size * 1.0f / 1000000)
            map[1] = "MB"

        } else {
            // The GB branch always keeps one decimal, even when removePonitIfHas is set.
            map[0] = DecimalFormat("0.0").format(size * 1.0f / 1000000000)
            map[1] = "GB"
        }
        return map
    }

    /**
     * formatSizeParts joined into one string, e.g. "1.5KB".
     */
    @JvmStatic
    fun formatSize(size: Long, removePonitIfHas: Boolean): String = formatSizeParts(size, removePonitIfHas).joinToString("")
}
