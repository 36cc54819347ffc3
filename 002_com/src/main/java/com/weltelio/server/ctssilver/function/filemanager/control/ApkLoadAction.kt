/*
 * Starts APK loading through Utils and hands the results to an ApkLoadCallback bound to this
 * provider.
 */
package com.weltelio.server.ctssilver.function.filemanager.control

import com.weltelio.server.ctssilver.function.filemanager.utils.Utils

class ApkLoadAction(private val provider: FileDataProvider): () -> Unit {
    override fun invoke() {
        Utils.loadApkFiles(ApkLoadCallback(provider))
    }

}
