/*
 * Builds a list of launchable apps from other packages and marks messaging-capable packages that
 * have no stored lock as risky. Each fetch runs on the IO dispatcher. It refreshes the sensitive
 * package set, queries launcher activities, and rebuilds `apps` through loadApps, which is
 * synchronized on the provider. Results are then published to LiveData on the main dispatcher.
 * `components`, filled from the database during loadApps, is what fetchRiskApps compares against.
 */
package com.weltelio.server.ctssilver.function.locker.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.weltelio.server.ctssilver.function.locker.model.AppData
import com.weltelio.server.ctssilver.function.locker.model.DatabaseModule
import com.weltelio.server.ctssilver.function.locker.model.LockedAppEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDataProvider {
    companion object {
        /**
         * A Lazy holder, so callers read `instance.value`; the synchronized mode builds only one
         * provider even when it is first read from several threads.
         */
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppDataProvider() }

        private fun loadApps(provider: AppDataProvider, info: List<ResolveInfo>, context: Context, out: MutableList<AppData>) {
            // Locking on the provider keeps two concurrent fetches from clearing and refilling the
            // same output list at once.
            synchronized(provider) {
                out.clear()

                val instance = DatabaseModule.instance

                // Throws before the database is read, so every caller must already be off the main
                // thread, as both fetch methods are.
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    throw Exception("can not access database on main thread")
                }

                provider.components = instance.appsDao.getAll()

                for (i in info) {
                    // Skips this app's own launcher entries.
                    if (i.activityInfo.packageName != context.packageName) {
                        val className: String = i.activityInfo.name
                        // Keeps the text after the last dot, so "com.example.MainActivity" becomes
                        // "MainActivity"; a name with no dot gives index -1 + 1 = 0 and stays
                        // whole.
                        val activityName: String = className.substring(i.activityInfo.name.lastIndexOf(".") + 1)
                        val label: String = i.loadLabel(context.packageManager).toString()
                        // Yields keys like "com.example/MainActivity", the same form that lock
                        // entries are matched against below.
                        val pkgName: String = i.activityInfo.packageName + "/" + activityName
                        val icon = i.loadIcon(context.packageManager)
                        val app = AppData(label, pkgName, icon)
                        var storedItem : LockedAppEntity? = null

                        for (lock in provider.components) {
                            if (lock.packageName == app.pkgName) {
                                storedItem = lock
                                break
                            }
                        }

                        out.add(app)
                    }
                }
            }
        }
    }

    var appsLiveData = MutableLiveData<List<AppData>>()
    var apps = mutableListOf<AppData>()

    var riskApps = mutableListOf<String>()
    var components: List<LockedAppEntity> = mutableListOf()
    var riskAppsLiveData = MutableLiveData<List<String>>()

    val sensitivePackages = mutableListOf<String>()

    @SuppressLint("WrongConstant")
    fun collectSensitivePackages(awareness: Context) {
        // find all applications can receive message

        sensitivePackages.clear()

        // Each scheme becomes an ACTION_SENDTO query, so any app that can handle sending to that
        // scheme counts as sensitive.
        val messageIntent = arrayOf("smsto", "mailto", "sms", "mms", "mmsto", "fb-messenger-sametask");
        val messageNames = arrayOf(
            "com.sina.weibo",
            "com.tencent.mm",
            "com.weico.international",
            "com.tencent.qqlite",
            "com.tencent.mobileqq",
            "com.tencent.mobileqqi",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.mlite",
            "com.instagram.android",
            "jp.naver.line.android",
            "com.twitter.android",
            "org.telegram.messenger",
        );

        messageIntent.forEach {
            val packagesName = mutableListOf<String>()
            val mainIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(it, "", null))

            val activities =
                awareness.packageManager.queryIntentActivities(mainIntent, 0)

            for (activity in activities) {
                // Removes duplicates within one scheme; the loop below also removes them across
                // schemes, so each package appears once.
                if (!packagesName.contains(activity.activityInfo.packageName)) {
                    packagesName.add(activity.activityInfo.packageName)
                }
            }

            packagesName.forEach {
                if (sensitivePackages.contains(it).not()) {
                    sensitivePackages.add(it)
                }
            }
        }

        // Adds fixed package names even if they are not installed; only installed ones can match
        // an app in fetchRiskApps.
        messageNames.forEach {
            if (sensitivePackages.contains(it).not()) {
                sensitivePackages.add(it)
            }
        }
    }

    suspend fun fetchInstallApps( awareness: Context) {
        withContext(Dispatchers.IO) {
            // fetch system launchable apps
            collectSensitivePackages(awareness)

            val mainIntent = Intent(Intent.ACTION_MAIN, null)

            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            val activities =
                awareness.packageManager.queryIntentActivities(mainIntent, 0)

            loadApps(this@AppDataProvider, activities, awareness, apps)
        }

        // LiveData.value may only be set on the main thread, so publishing waits until the IO work
        // has finished.
        withContext(Dispatchers.Main) {
            appsLiveData.value = apps
        }
    }

    suspend fun fetchRiskApps(awareness: Context) {
        withContext(Dispatchers.IO) {
            collectSensitivePackages(awareness)

            val mainIntent = Intent(Intent.ACTION_MAIN, null)

            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

            val activities =
                awareness.packageManager.queryIntentActivities(mainIntent, 0)

            loadApps(this@AppDataProvider, activities, awareness, apps)

            riskApps.clear()

            sensitivePackages.forEach {
                for (app in apps) {
                    // A stored lock name has its "/" suffix cut before comparison, so each stored
                    // packageName must contain "/" or substring(0, -1) throws. A package with
                    // several launcher activities is added once per matching app.
                    if (it == app.getPkgPrefix() && components.any { it.packageName.substring(0, it.packageName.indexOf("/")) == app.getPkgPrefix() }.not()) {
                        riskApps.add(it)
                    }
                }
            }
        }
        // Both lists are published together so observers see risk results that match the app list
        // just loaded.
        withContext(Dispatchers.Main) {
            riskAppsLiveData.value = riskApps
            appsLiveData.value = apps
        }
    }
}
