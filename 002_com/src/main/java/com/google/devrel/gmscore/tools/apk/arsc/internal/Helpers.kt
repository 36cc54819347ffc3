// handleUncaughtCoroutineException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.devrel.gmscore.tools.apk.arsc.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity

import com.zenralix.uniads.internal.UniAdsErrorCode
import com.simplemobiletools.commons.extensions.baseConfig
import com.simplemobiletools.commons.extensions.getTimeFormat

import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import utils.isContentUri
import java.util.concurrent.CancellationException

/**
 * Stateless helpers: ad error mapping, intent output URI handling, date and size formatting,
 * SD-card DocumentFile lookup, coroutine Job utilities and small numeric checks.
 */
object Helpers {

    /**
     * Puts code in the map, and puts message only when it is non-null, so a null message leaves
     * the key absent.
     */
    @JvmStatic
    fun toErrorMap(code: Int, message: String?): MutableMap<String,Any?>{
        val res=HashMap<String, Any?>();
        res["code"]=code
        message?.let { res["message"]=message }
        return res
    }

    /**
     * 100001, 100003 and 100004 map to INVALID_ARGUMENTS, 100002 to SERVER_ERROR, 310001–310005
     * and 320002–320003 to INVALID_APPLICATION, 330001–330004 to INVALID_PLACEMENT and 40001–40003
     * to NETWORK_ERROR; everything else, 40004 included, maps to INTERNAL_ERROR.
     */
    @JvmStatic
    fun toErrorCode(code:Int): UniAdsErrorCode {
        return when(code){
            100001 ->  UniAdsErrorCode.INVALID_ARGUMENTS

            100003, 100004-> UniAdsErrorCode.INVALID_ARGUMENTS
            100002 ->UniAdsErrorCode.SERVER_ERROR

            310001,310002,310003,310004,310005 -> UniAdsErrorCode.INVALID_APPLICATION
            320002,320003 -> UniAdsErrorCode.INVALID_APPLICATION
            330001,330002,330003,330004 -> UniAdsErrorCode.INVALID_PLACEMENT

            40001,40002,40003 -> UniAdsErrorCode.NETWORK_ERROR
            40004 -> UniAdsErrorCode.INTERNAL_ERROR
             else -> UniAdsErrorCode.INTERNAL_ERROR
        }
    }

    /**
     * Reads the "output" Uri extra that putOutputUri writes and returns an empty string, not null,
     * when the extra is missing. Content URIs come back as their full string, other URIs as
     * Uri.path, which may be null.
     */
    @JvmStatic
    fun getOutputPath(intent: Intent): String? {
        var outputUri= intent.getParcelableExtra<Uri?>("output")?: return "";

        if (isContentUri(outputUri.toString())) {
            return outputUri.toString();
        }
        return outputUri.path
    }

    /**
     * A null format falls back to the configured date format or time format, and the pattern joins
     * the two as "date, time".
     */
    fun formatDateTime(timestamp:Long,context: Context, dateFormat:String?,timeFormat:String?):String{
        val dateFormat=dateFormat ?:context.baseConfig.dateFormat
        val timeFormat=timeFormat ?:context.getTimeFormat()
        val cal= Calendar.getInstance(Locale.ENGLISH).also { it.timeInMillis=timestamp }
        return DateFormat.format("$dateFormat, $timeFormat",cal).toString()
    }


    @JvmStatic
    fun formatFileSize(size:Long):String{
        // Zero and negative sizes return early, which also keeps log10 away from non-positive
        // input.
        if (size<=0)return "0 B"
        val units= arrayOf("B","kB","MB","GB","TB")
        // digitGroup is floor(log base 1024 of size) and picks the unit: 1536 gives 3.186/3.010 ≈
        // 1.06, so 1, and 1536/1024 = 1.5 formats as "1.5 kB".
        val digitGroup= log10(size.toDouble()).div(log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size/1024.0.pow(digitGroup)).plus(" ").plus(units[digitGroup])
    }

    /**
     * Finds or creates the DocumentFile for file inside treeUri. It picks the storage root that
     * contains the file's canonical path, takes the path below that root, and walks the tree one
     * segment at a time. It returns null when no root matches, a path cannot be resolved or
     * treeUri is null.
     */
    fun findDocumentFile(file:File, context: Context,treeUri: Uri?): DocumentFile? {
        var originalDirectory = false
        val pathAlter = ArrayList<String>()
        var relativePath: String? = null
        val externalDirs: Array<File?> =
            context.getExternalFilesDirs("external")
        for (file1 in externalDirs) {
            // The primary external dir is skipped. Each other dir gives its root as the text
            // before /Android/data, so /storage/ABCD-1234/Android/data/pkg/files/external yields
            // /storage/ABCD-1234.
            if (file1 != null && file1 != context.getExternalFilesDir("external")) {
                val index: Int = file1.absolutePath.lastIndexOf("/Android/data")
                if (index < 0) {
                    Log.w(
                        "AmazeFileUtils",
                        "Unexpected external file dir: " + file1.absolutePath
                    )
                } else {
                    var path = file1.absolutePath.substring(0, index)
                    try {
                        path = File(path).canonicalPath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    pathAlter.add(path)
                }
            }
        }
        // When no secondary root is found, /storage/sdcard1 is the only candidate.
        if (pathAlter.isEmpty()) {
            pathAlter.add("/storage/sdcard1")
        }
        val sdcards = pathAlter.toTypedArray()
        var basePath: String? = null
        // The first root that prefixes the canonical path wins; an IOException ends the search
        // with basePath still null.
        for (i in sdcards.indices) {
            try {
                if (file.canonicalPath.startsWith(sdcards[i])) {
                    basePath = sdcards[i]
                    break
                }
            } catch (e: IOException) {
                break
            }
        }
        if (basePath == null) {
            return null
        }
        try {
            // getting the relative path of file from the sdcard root
            val canonicalPath = file.canonicalPath
            // A file equal to the root returns the tree root. Otherwise the root and the slash
            // after it are dropped, so root /storage/X and /storage/X/DCIM/a.jpg give DCIM/a.jpg.
            if (basePath == canonicalPath) originalDirectory = true else relativePath = canonicalPath.substring(basePath.length+1)
        } catch (e: IOException) {
            return null
        } catch (e: Exception) {
            originalDirectory = true
            relativePath=null
        }
        if (treeUri == null) {
            return null
        }

        // start with root of SD card and then parse through document tree.
        var document: DocumentFile? = DocumentFile.fromTreeUri(context, treeUri)
        if (originalDirectory) return document
        // A missing middle segment is created as a directory and a missing last segment as a file
        // with MIME type "image". If createFile returns null, the result is null.
        val parts = relativePath!!.split("\\/".toRegex()).toTypedArray()
        for (i in parts.indices) {
            val nextDocument = document!!.findFile(parts[i])
            document = if (nextDocument != null) {
                nextDocument
            } else if (i < parts.size - 1) {
                document.createDirectory(parts[i]) ?: return null
            } else {
                document.createFile("image", parts[i])
            }
        }
        return document
    }
    /**
     * Cancels before joining, so the caller resumes only once the job has completed.
     */
    suspend fun joinJob(job: Job){
        job.cancel()
        job.join()
    }

    /**
     * Throws IllegalStateException when the context has no Job.
     */
    fun requireJob(context: CoroutineContext):Job{
        return context.job?:throw IllegalStateException("Current context doesn't contain Job in it: " + context)
    }

    /**
     * Gives the index of the highest set bit: 10 (1010) has 28 leading zeros, giving 3. An input
     * of 0 gives -1.
     */
    fun floorLog2(n: Int): Int {
        return 31 - Integer.numberOfLeadingZeros(n)
    }
    /**
     * Gives the smallest power of two ≥ i for i ≥ 1: 5 gives 4, which has 29 leading zeros, so 1
     * shl 3 = 8, and 1 gives 1 shl 0 = 1.
     */
    fun nextPowerOfTwo(i: Int): Int {
        return 1 shl (32 - Integer.numberOfLeadingZeros(i - 1))
    }
    /**
     * A finishing or destroyed activity returns false, so true means the activity is live and has
     * no fragment under tag.
     */
    fun isFragmentAbsent(activity: FragmentActivity, tag: String):Boolean{
        val isGone= isActivityGone(activity)
        if (isGone) return false
        val fragment=activity.supportFragmentManager.findFragmentByTag(tag)
        return fragment == null
    }

    fun isActivityGone(act: Activity?):Boolean{
        if (act==null)return true
        return act.isFinishing || act.isDestroyed;

    }
    fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
    /**
     * Throws NoSuchElementException on an empty map; otherwise the entry used is the one the
     * iterator yields first.
     */
    fun <K, V> firstEntryAsMap(map: Map<K, V>): Map<K, V> {
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }
    /**
     * isSpaceChar also accepts Unicode space separators such as the no-break space, which
     * isWhitespace rejects.
     */
    fun isSpaceOrWhitespace(c:Char):Boolean{
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    @JvmStatic
    fun putOutputUri(intent: Intent, uri:Uri?){
        intent.putExtra("output", uri);
    }

    fun randomRangeMessage(from: Any,until: Any):String{
        return "Random range is empty: [$from, $until)."
    }

    /**
     * With ignoreCase, the uppercase forms are compared first and then the lowercase forms of
     * those uppercase forms.
     */
    fun charEquals(char1:Char, char2:Char, ignoreCase:Boolean):Boolean{
        if(char1==char2)return true;
        if (!ignoreCase)return false;
        val upper1 = char1.uppercaseChar()
        val upper2 = char2.uppercaseChar()
        return upper1==upper2 || upper1.lowercaseChar()==upper2.lowercaseChar()

    }
    /**
     * Returns a new root Job with no parent.
     */
    fun createJob(): CompletableJob {
        return Job();
    }

    /**
     * Cancels each direct child of the context's Job but not the Job itself, and does nothing when
     * there is no Job.
     */
    fun cancelChildren(context: CoroutineContext){
        context.job?.let { parent->
           for (child in parent.children) {
               child.cancel(null)
           }

        }

    }

    fun cancelJob(context:CoroutineContext, cause:CancellationException?){
        (context.job)?.cancel(cause)

    }


    /**
     * Capacity for a 0.75 load factor. Negative values pass through unchanged and 0–2 add one.
     * From 3 up it is size/0.75 + 1, so 12 becomes 17. From 2^30 up it is Int.MAX_VALUE.
     */
    fun expandCapacity(oldCapacity:Int):Int{
        val newCapacity:Int
        if (oldCapacity < 0){
            newCapacity=oldCapacity;
        }else{
            if (oldCapacity < 3) {
                newCapacity= oldCapacity + 1;
            }
            else if (oldCapacity < 1 shl 30){
                newCapacity= ((oldCapacity / 0.75f) + 1.0f).toInt();
            }else{
                newCapacity=Int.MAX_VALUE;
            }

        }
        return newCapacity;
    }

    /**
     * The context's Job element, or null when there is none; the Job helpers here read it.
     */
    private val CoroutineContext.job: Job?
        get() = get(Job)
    fun isJobActive(context: CoroutineContext):Boolean{
        val job=context.job
        return (job != null && job.isActive)
    }

    /**
     * Checks that the job of the given context, if any, is [active][Job.isActive] and throws [CancellationException] otherwise.
     */
    fun ensureActive(context: CoroutineContext) {
        context.job?.let { checkActive(it) }
    }
    @OptIn(InternalCoroutinesApi::class)
    fun checkActive(job: Job) {
        // Throws the job's own cancellation exception rather than a new one.
        if (!job.isActive) throw job.getCancellationException()
    }

    /**
     * Accepts radices 2 through 36 and returns the radix unchanged, so 16 passes while 1 or 37
     * throws IllegalArgumentException.
     */
    fun checkRadix(radix: Int):Int{
        if (radix  !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
        return radix
    }
    /**
     * Uses the context's CoroutineExceptionHandler when there is one. If that handler throws a
     * different throwable, it is wrapped in a RuntimeException with the original suppressed; a
     * rethrow of the same exception passes as is. That error, or the exception when no handler
     * exists, goes to the uncaught-exception handling.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable){
        try {
            context[CoroutineExceptionHandler]?.let {
                it.handleException(context, exception);
                return;
            }
        }catch (t:Throwable){
           var error=exception
            if (exception !== t){
                error=RuntimeException("Exception while trying to handle coroutine exception", t)
                error.addSuppressed(exception)
            }
            handleUncaughtCoroutineException(context, error);
            return
        }
        handleUncaughtCoroutineException(context, exception);

    }
}
