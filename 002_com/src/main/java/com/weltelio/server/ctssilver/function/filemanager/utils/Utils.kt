/*
 * Finds APK files recorded in the external media store and turns each one the package manager can
 * parse into a ScannedFile. The work runs in a coroutine on the app's IO dispatcher, so
 * loadApkFiles returns at once and the results arrive later through the callback, on that
 * background context. Installed package names are collected first so that each archive can be
 * flagged as installed or not.
 */
package com.weltelio.server.ctssilver.function.filemanager.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.MediaStore
import app.callback2.ValueCallback
import app.core.AppContextHolder
import filemodels.ScannedFile
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.DebugLog

object Utils {

    fun loadApkFiles(callback: ValueCallback<in List<ScannedFile>>?) {
        val manager: PackageManager = AppContextHolder.context.packageManager
        GlobalScope.launch(AppContextHolder.ioDispatcher) {
            val validFiles = mutableListOf<ScannedFile>()
            // Flag 0 asks for basic package info only; the names gathered here back the
            // isInstalled check below.
            val installedApps: List<PackageInfo> = manager.getInstalledPackages(0)
            val packageNames = mutableListOf<String>()
            for (info in installedApps) {
                packageNames.add(info.packageName)
            }
            val uri = MediaStore.Files.getContentUri("external")
            val projection =
                arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE)
            // This SQL LIKE pattern matches any indexed path ending in .apk, since % stands for
            // any run of characters.
            val selection = "_data LIKE '%.apk'"
            val order = MediaStore.Files.FileColumns.DATE_MODIFIED
            var isLast = false
            val cursor = AppContextHolder.context.contentResolver.query(uri, projection, selection, null, order)
            val tasks = ArrayList<String>()
            if (cursor != null) {
                // Walking backwards from the last row reverses the ascending date-modified order,
                // so the newest files come first; an empty result makes moveToLast return false
                // and skips the loop.
                isLast = cursor.moveToLast()
                if (isLast) {
                    do {
                        val path = cursor.getString(0)//列 0 为 MediaStore.Files.FileColumns.DATA 地址
                        val name = cursor.getString(1)//列 1 为 MediaStore.Files.FileColumns.TITLE 名称
                        val type = cursor.getString(2)//列 2 为 MediaStore.Files.FileColumns.MIME_TYPE 类型
                        tasks.add(path)
                    } while (cursor.moveToPrevious())
                }
                cursor.close()
            }
            // An archive that fails to parse yields null or throws, and is then left out of the
            // results.
            for (path in tasks) {
                var packageInfo: PackageInfo? = null
                var appInfo2: ApplicationInfo? = null

                val scappFile = File(path)
                try {
                    packageInfo = manager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (packageInfo != null) {
                    val appInfo: ApplicationInfo? = packageInfo.applicationInfo
                    // Pointing both source paths at the archive lets loadIcon and loadLabel read
                    // resources straight from the uninstalled APK.
                    appInfo!!.sourceDir = path
                    appInfo.publicSourceDir = path
                    val oldapps = AppContextHolder.context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
                    if (oldapps != null) {
                        appInfo2 = oldapps.applicationInfo
                        appInfo2!!.sourceDir = path
                        appInfo2.publicSourceDir = path
                    }

                    if (appInfo2 != null) {
                        val enabled = appInfo.loadIcon(manager)
                        val label = appInfo.loadLabel(manager).toString()
                        val versionCode = packageInfo.versionCode
                        val versionName = packageInfo.versionName
                        val length = scappFile.length()
                        val lastModified = scappFile.lastModified()
                        val packageName = packageInfo.packageName
                        // The match is by package name only, so a different version of an
                        // installed app still counts as installed.
                        val isInstalled = packageNames.contains(packageInfo.packageName)
                        val scannedFile =
                            ScannedFile(enabled, path, label, versionCode, versionName, length, lastModified, packageName, isInstalled)
                        validFiles.add(scannedFile)
                    }
                }
            }
            DebugLog.log("loadApkFiles:${validFiles.size}")
            // With a null callback the scan still runs, but its result is dropped.
            callback?.onValueReady(validFiles)
        }
    }
}
