package app.policy

/**
 * Markers of emulator builds, on which the app does not ask for the phone state (there is no
 * SIM to read): installed packages, model, product and hardware names.
 */
object EnvChecks {
    val romPackages = listOf("com.bluestacks.home", "com.bignox.app.store.hd")
    val romModels = listOf("Emulator", "Android SDK built for x86", "Android SDK built for x86_64")
    val romProductNames = listOf("sdk", "google_sdk", "sdk_x86", "sdk_gphone_x86", "sdk_gphone64_x86_64", "vbox86p")
    val romHardwareNames = listOf("goldfish", "ranchu", "vbox86")

    /** The system property, or [def] when it is unset or cannot be read. */
    fun getSystemProperty(key: String, def: String): String {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val v = c.getMethod("get", String::class.java, String::class.java).invoke(null, key, def) as String?
            if (v.isNullOrEmpty()) def else v
        } catch (e: Throwable) {
            def
        }
    }
}
