// Stand-in for Simple-Commons' delayed task (not served) that the About screen posts: when its time is up, the
// run of quick taps is over and counting starts again.
package tasks

import com.simplemobiletools.commons.activities.AboutActivity

class DispatchRunnable(private val activity: AboutActivity, kind: Int) : Runnable {
    override fun run() {
        activity.苟 = 0L
        activity.痛 = 0
    }
}
