// Stand-in for the phone maker's OpenID client (not served): binds to the system's identifier
// service and asks it for this app's open id over the bound binder.
package openid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel

class OpenIdClient private constructor() {
    @Volatile
    var service: IBinder? = null
    val lock = Object()

    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder
            synchronized(lock) { lock.notifyAll() }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    /** The open id the bound service answers for this package, "" when it answers nothing. */
    fun fetchOpenId(context: Context): String {
        val binder = service ?: return ""
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(binder.interfaceDescriptor ?: "")
            data.writeString(context.packageName)
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
            return reply.readString() ?: ""
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    object Holder {
        @JvmField
        val INSTANCE = OpenIdClient()
    }

    companion object {
        /** Set once the app has set up the client. */
        @JvmStatic
        var initialized = false
    }
}
