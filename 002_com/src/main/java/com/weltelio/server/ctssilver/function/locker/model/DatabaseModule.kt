/*
 * Holds one lazily created DatabaseModule that owns the Room locker database and its locked-app
 * DAO. init starts building the database in a background coroutine and keeps that job. Each later
 * operation launches its own IO coroutine, which joins the job before it touches the DAO. Locked
 * apps are not returned; they are delivered through the lockedApps LiveData.
 */
package com.weltelio.server.ctssilver.function.locker.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.core.AppContextHolder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DatabaseModule {
companion object{
    val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DatabaseModule() }
}
    lateinit var db: LockerDatabase
    lateinit var appsDao: LockedAppDao
    var lockedApps = MutableLiveData<List<LockedAppEntity>>()
    private var built: Job? = null

    /**
     * The build runs asynchronously, so db and appsDao stay unset until that coroutine finishes;
     * the calls below wait for it.
     */
    fun init(context: Context) {
        run {
            built = GlobalScope.launch(AppContextHolder.ioDispatcher) {
                db =
                    Room.databaseBuilder(context, LockerDatabase::class.java, "applocker.db")
                        .build()
                appsDao = db.lockedAppDao()
                val appsPattern = db.patternDao()
            }
        }
    }

    fun lockApp(app: LockedAppEntity) {
        GlobalScope.launch(AppContextHolder.ioDispatcher) {
            // init must run before any of these calls, because while built is still null there is
            // nothing to wait for.
            built?.join()
            appsDao.insert(app)
        }
    }

    fun lockApps(apps: List<LockedAppEntity>) {
        GlobalScope.launch(AppContextHolder.ioDispatcher) {
            built?.join()
            appsDao.insertAll(apps)
        }
    }

    fun unlockApp(packageName: String) {
        GlobalScope.launch(AppContextHolder.ioDispatcher) {
            built?.join()
            appsDao.deleteByPackageName(packageName)
        }
    }

    fun getLockedApps() {
        GlobalScope.launch(AppContextHolder.ioDispatcher) {
            built?.join()
            // postValue hands the list over from this background thread, and observers receive it
            // later on the main thread.
            lockedApps.postValue(appsDao.getAll())
        }
    }
}
