package com.weltelio.server.ctssilver.common.utils

import android.content.Context
import android.net.Uri
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers
import java.io.File

/**
 * Deletes a file on the removable card, where a plain File.delete fails, through the card's
 * document tree that the user granted (treeUri).
 */
object MediaScanHelper {
    @JvmField
    val scanner = this

    @JvmStatic
    fun deleteFile(file: File, treeUri: Uri, context: Context): Boolean =
        Helpers.findDocumentFile(file, context, treeUri)?.delete() ?: false

    @JvmStatic
    fun scanFile(file: File, treeUri: Uri, context: Context): Boolean = deleteFile(file, treeUri, context)
}
