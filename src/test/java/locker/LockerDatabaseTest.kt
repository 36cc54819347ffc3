package locker

import android.app.Application
import android.os.Looper
import com.weltelio.server.ctssilver.function.locker.model.DatabaseModule
import com.weltelio.server.ctssilver.function.locker.model.LockedAppEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import apptest.FreshProcessRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app locker's Room database, as the app's start (App.initApp) opens it, stores and reads locked apps. */
@RunWith(FreshProcessRunner::class)
class LockerDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The module reads on its io dispatcher and posts to the main thread: asks again until the answer is [expected] or 10 s pass. */
    private fun lockedApps(module: DatabaseModule, expected: List<LockedAppEntity>): List<LockedAppEntity>? {
        repeat(200) {
            module.getLockedApps()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            if (module.lockedApps.value == expected) return expected
        }
        return module.lockedApps.value
    }

    @Test
    fun aLockedAppIsStoredReadAndUnlocked() {
        val module = DatabaseModule.instance
        repeat(200) { if (runCatching { module.appsDao }.isFailure) Thread.sleep(50) }
        val wechat = LockedAppEntity("com.tencent.mm/LauncherUI")

        module.lockApp(wechat)
        assertEquals(listOf(wechat), lockedApps(module, listOf(wechat)))
        assertTrue(app.getDatabasePath("applocker.db").exists())

        module.unlockApp(wechat.packageName)
        assertEquals(emptyList<LockedAppEntity>(), lockedApps(module, emptyList()))
    }
}
