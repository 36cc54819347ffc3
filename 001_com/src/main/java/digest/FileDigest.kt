package digest

import java.io.File
import java.security.MessageDigest

object FileDigest {
    /** Lower-case hex MD5 of the file's bytes. */
    @JvmStatic
    fun getFileMd5(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buf = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }
}
