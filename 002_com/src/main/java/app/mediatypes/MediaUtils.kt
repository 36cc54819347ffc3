/*
 * Shared static helpers for color blending in linear light, media-type checks by file suffix,
 * printf-style formatting, HTTP method tests, MIME merging, coroutine result wrapping, and Android
 * service and broadcast plumbing. The methods are mostly independent. srgbToLinear and
 * linearToSrgb feed interpolateColor, and wrapResult and toResultValue convert between Result and
 * the coroutine state objects. broadcastAction calls resolveReceiver before setting the action.
 * getOpenIdentifier shares one client object, guarded by its monitor, across every caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.mediatypes

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import androidx.appcompat.graphics.drawable.ColorStep
import java.lang.String as StringFormatter
import kotlin.math.pow
import kotlinx.coroutines.CompletedExceptionally as u75db_2
import kotlinx.coroutines.CompletedWithCancellation as u79d2_2
import okio.SegmentedByteString
import openid.OpenIdClient
import streaming.UriSpec
import java.io.InputStream

object MediaUtils {

    @JvmStatic
    fun signum(i: Int): Int {
        return if (i < 0) -1 else if (i > 0) 1 else 0
    }

    /**
     * Red, green and blue are converted to linear light before each ColorStep.step call and back
     * to sRGB afterwards, while alpha is passed through unconverted. Equal colors return at once,
     * whatever the fraction.
     */
    @JvmStatic
    fun interpolateColor(f: Float, i: Int, i2: Int): Int {
        if (i == i2) {
            return i
        }
        val f2 = ((i shr 24) and 255) / 255.0f
        val f3 = srgbToLinear(((i shr 16) and 255) / 255.0f)
        val f4 = srgbToLinear(((i shr 8) and 255) / 255.0f)
        val f5 = srgbToLinear((i and 255) / 255.0f)
        val f6 = srgbToLinear(((i2 shr 16) and 255) / 255.0f)
        val f7 = srgbToLinear(((i2 shr 8) and 255) / 255.0f)
        val f8 = srgbToLinear((i2 and 255) / 255.0f)
        val f9 = ColorStep.step(f6, f3, f, f3)
        val f10 = ColorStep.step(((i2 shr 24) and 255) / 255.0f, f2, f, f2)
        val f11 = ColorStep.step(f7, f4, f, f4)
        val f12 = ColorStep.step(f8, f5, f, f5)
        val red = linearToSrgb(f9) * 255.0f
        val green = linearToSrgb(f11) * 255.0f
        val blue = linearToSrgb(f12) * 255.0f
        // Repacks as ARGB, with alpha in bits 24 to 31 and blue in bits 0 to 7.
        return ((Math.round(f10 * 255.0f) shl 24) or (Math.round(red) shl 16) or (Math.round(
            green
        ) shl 8) or Math.round(blue))
    }

    /**
     * This is the sRGB decoding curve: a linear segment up to 0.04045, then a 2.4 power. For
     * example, 0.5 gives ((0.5+0.055)/1.055)^2.4, about 0.214.
     */
    @JvmStatic
    fun srgbToLinear(f: Float): Float {
        return if (f <= 0.04045f) {
            f / 12.92f
        } else ((f + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
    }

    /**
     * This is the inverse of srgbToLinear, with exponent 1/2.4. For example, 0.214 maps back to
     * about 0.5.
     */
    @JvmStatic
    fun linearToSrgb(f: Float): Float {
        return if (f <= 0.0031308f) {
            f * 12.92f
        } else (1.055f * f.toDouble().pow(0.41666666f.toDouble()) - 0.055f).toFloat()
    }

    /**
     * Math.round would quietly turn NaN into 0, so NaN is rejected here instead. Infinities still
     * clamp to Int.MIN_VALUE or Int.MAX_VALUE.
     */
    @JvmStatic
    fun safeRound(f: Float): Int {
        if (f.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(f)
    }

    /**
     * A failure becomes CompletedExceptionally holding its cause. A success with a callback
     * becomes CompletedWithCancellation. A success without a callback yields the bare value, which
     * may be null.
     */
    @JvmStatic
    fun wrapResult(o: Result<Any?>, callback: ((Throwable) -> Unit)?): Any? {
        return o.exceptionOrNull()?.let {
            u75db_2(it)
        } ?: callback?.let { u79d2_2(o.getOrNull(), it) } ?: o.getOrNull()
    }

    @JvmStatic
    fun getVideoExtensions(): Array<String> =
        arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")

    @JvmStatic
    fun getAudioExtensions(): Array<String> =
        arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac")

    @JvmStatic
    fun getImageExtensions(): Array<String> =
        arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".gif", ".svg")

    @JvmStatic
    fun getDocumentExtensions(): Array<String> =
        arrayOf(".pdf", ".xml", ".md", ".doc", ".xls", ".ppt", ".zip", ".txt")

    @JvmStatic
    fun getRawExtensions(): Array<String> =
        arrayOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3", ".apk", ".bin", ".hprof", ".result")

    /**
     * Suffixes are matched ignoring case, so "Clip.MP4" counts as video. The result depends only
     * on the name, not on the file contents.
     */
    @JvmStatic
    fun isVideoFile(path: String): Boolean =
        getVideoExtensions().any { path.endsWith(it, true) }

    @JvmStatic
    fun isAudioFile(path: String): Boolean =
        getAudioExtensions().any { path.endsWith(it, true) }

    @JvmStatic
    fun isImageFile(path: String): Boolean =
        getImageExtensions().any { path.endsWith(it, true) }

    @JvmStatic
    fun isDocumentFile(path: String): Boolean =
        getDocumentExtensions().any { path.endsWith(it, true) }

    @JvmStatic
    fun isRawFile(path: String): Boolean =
        getRawExtensions().any { path.endsWith(it, true) }

    /**
     * This is a binary search over the directory's cumulative end offsets for the segment holding
     * byte pos. With directory [3, 7, 10] and pos 5, the search target is 6, low ends at 1, and
     * the result is segment 1.
     */
    @JvmStatic
    fun findSegment(segment: SegmentedByteString, pos: Int): Int {
        val directory = segment.directory

        var low = 0
        var high = segment.segments.size - 1

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = directory[mid]

            // The search targets pos + 1 because each entry is an exclusive end offset. Pos 2
            // matches entry 3 exactly, which makes it the last byte of segment 0.
            if (midVal < pos + 1) {
                low = mid + 1
            } else if (midVal > pos + 1) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // not found: index of the segment that contains pos
        return low
    }

    /**
     * Only CompletedExceptionally is unwrapped into a failure. Any other object, including
     * CompletedWithCancellation, becomes a success holding that object itself.
     */
    @JvmStatic
    fun Any?.toResultValue(): Result<Any?> {
        return when (this) {
            is u75db_2 -> {
                Result.failure(this.cause)
            }

            else -> {
                Result.success(this)
            }
        }
    }

    /**
     * Only "%s" is recognised as a placeholder. A null argument prints as "null", and a throwing
     * toString is replaced by a class@hash description.
     */
    @JvmStatic
    fun format(str: String, vararg args: Any?): String {
        // arguments are replaced in place by their string form
        @Suppress("UNCHECKED_CAST")
        val newArgs = args as Array<Any?>
        for (i in newArgs.indices) {
            val arg = newArgs[i]
            newArgs[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    "<" + arg.javaClass.name + '@' + Integer.toHexString(
                        System.identityHashCode(
                            arg
                        )
                    ) + " threw " + e.javaClass.name + ">"
                }
            }
        }

        val builder = StringBuilder(str.length + 16 * newArgs.size)
        var templateStart = 0
        var i = 0
        // Each argument fills the next "%s". When the placeholders run out, the loop stops early
        // and any placeholders left over stay in the text as written. For example, ("a %s b %s",
        // 1) gives "a 1 b %s".
        while (i < newArgs.size) {
            val placeholderStart = str.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(str, templateStart, placeholderStart)
            builder.append(newArgs[i])
            templateStart = placeholderStart + 2
            i++
        }

        builder.append(str, templateStart, str.length)

        // Arguments without a placeholder are appended in brackets. For example, ("x %s", 1, 2)
        // gives "x 1 [2]".
        if (i < newArgs.size) {
            builder.append(" [")
            builder.append(newArgs[i++])
            while (i < newArgs.size) {
                builder.append(", ")
                builder.append(newArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    @JvmStatic
    fun isBodyMethod(method: String): Boolean =
        method == "POST" || method == "PUT" || method == "PATCH"

    /**
     * The match is exact and case-sensitive, so "post" is false. DELETE counts here but not in
     * isBodyMethod.
     */
    @JvmStatic
    fun hasRequestBody(method: String): Boolean =
        method == "DELETE" || isBodyMethod(method)

    @JvmStatic
    fun mergeMimeTypes(list: List<String>): String {
        val major = mutableSetOf<String>()
        val sub = mutableSetOf<String>()
        list.forEach {
            val types = Intent.normalizeMimeType(it).split("/")
            if (types.size != 2) return "*/*"
            major.add(if (types.lastIndex >= 0) types[0] else "")
            sub.add(if (1 <= types.lastIndex) types[1] else "")
        }

        return if (major.size == 1 && sub.size == 1) major.first() + "/" + sub.first()
        else if (major.size == 1) major.first() + "/*"
        else "*/*"
    }

    @JvmStatic
    fun rtpSource(port: Int): UriSpec {
        val url = StringFormatter.format("%s:%d", "rtp://0.0.0.0", port)
        return UriSpec(Uri.parse(url))
    }

    /**
     * Any exception is printed and turned into null, so callers must handle null.
     */
    @JvmStatic
    fun openUriStream(context: Context, uri: Uri): InputStream? {
        return try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getOpenIdentifier(context: Context): String {

        // A static flag on an external class must be true before any binding is attempted.
        if (!com.airbnb.lottie.parser.moshi.u6674.晴) throw RuntimeException("SDK Need Init First!")
        val client = OpenIdClient.Holder.INSTANCE
        val applicationContext = context.applicationContext
        return synchronized(client) {
            // This check runs after the client monitor is taken, so a main-thread caller still
            // briefly holds the lock before it throws.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("Cannot run on MainThread")
            }
            if (client.service == null) {
                val intent = Intent()
                intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
                intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
                // The wait ends before 3 s only if something notifies client.lock. If binding
                // fails, the code skips straight to the null check.
                if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                    // waits up to 3 s for the service connection
                    synchronized(client.lock) {
                        try {
                            (client.lock as java.lang.Object).wait(3000L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
                // If the service is still absent after a failed bind or a timeout, the result is
                // an empty string rather than an exception.
                if (client.service == null) {
                    ""
                } else {
                    try {
                        client.fetchOpenId(applicationContext)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        ""
                    }
                }
            } else {
                try {
                    client.fetchOpenId(applicationContext)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

    /**
     * The receiver must be resolved before sending so that the intent already carries an explicit
     * class, when one is found.
     */
    @JvmStatic
    fun broadcastAction(context: Context, intent: Intent, action: String) {
        resolveReceiver(context, intent, action)
        intent.action = action
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun resolveReceiver(context: Context, intent: Intent, action: String) {
        val pm = context.packageManager
        try {
            // Only this app's own manifest receivers are checked, matched by taskAffinity against
            // the action. When several match, the last one wins. A null receiver array throws, and
            // the catch below absorbs it.
            pm.getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS).receivers.forEach {
                if (it.taskAffinity == action) {
                    intent.setClassName(it.packageName, it.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The intent is restricted to this package even when no receiver matched or the lookup
        // failed.
        intent.setPackage(context.packageName)
    }
}
