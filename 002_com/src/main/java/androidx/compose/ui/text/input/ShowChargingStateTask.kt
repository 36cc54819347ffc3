package androidx.compose.ui.text.input

import app.power.PowerStateFragment

/**
 * The app's own task under this package name: when the charging pop-up's device check is over, it
 * shows the charging state.
 */
class ShowChargingStateTask(private val fragment: PowerStateFragment, kind: Int) : Runnable {
    override fun run() {
        fragment.showChargingState()
    }
}
