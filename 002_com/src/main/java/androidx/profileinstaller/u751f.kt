/*
 * A Runnable that picks one of three actions by kind. With 0 it passes target and arg to
 * ProfileInstallerInitializer.晴. With 1 it binds a CleanEntry to the holder's wrapper. Any other
 * value removes messages through a MessagesAdapter. Each branch casts target and arg to the types
 * it expects, so a mismatched pair throws ClassCastException.
 */
package androidx.profileinstaller

import android.content.Context
import ads.TTNativeAdWrapper
import cleaner.CleanEntry
import com.simplemobiletools.smsmessenger.adapters.MessagesAdapter
import models.ThreadSet
import scan.refreshGarbageScan
import java.util.ArrayList

/**
 * Runs one of several deferred actions, selected by [kind].
 */
class u751f(
    val target: Any,
    val arg: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ProfileInstallerInitializer.晴(
                target as ProfileInstallerInitializer,
                arg as Context
            )

            1 -> {
                val holder = target as TTNativeAdWrapper.AdSlotHolder
                val entry = arg as CleanEntry

                // The empty block takes and releases the entry's monitor, so bind waits until any
                // thread holding that lock has let it go.
                synchronized(entry) {}

                holder.wrapper.bind(entry)

            }

            else -> {
                val adapter = target as MessagesAdapter
                @Suppress("UNCHECKED_CAST")
                val positions = arg as ArrayList<Int>
                val list = adapter.messages
                    .filterIsInstance<ThreadSet>()
                // With no ThreadSet items in the adapter, the activity finishes instead of
                // deleting positions; the garbage scan refreshes in both cases.
                if (list.isEmpty()) {
                    adapter.activity.finish()
                } else {
                    adapter.deleteMessages(positions)
                }
                refreshGarbageScan()
            }
        }
    }
}
