package app.clean.dialog

import android.os.Handler
import android.os.Message

object NoOpHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

}
