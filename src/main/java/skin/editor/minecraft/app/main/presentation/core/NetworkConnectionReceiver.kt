/*
 * Forwards each received broadcast to a single static listener as the device's current internet
 * state.
 */
package skin.editor.minecraft.app.main.presentation.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import skin.editor.minecraft.utils.hasInternetConnection

class NetworkConnectionReceiver : BroadcastReceiver() {

    companion object {
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // With no listener the safe call skips the whole argument, so context!! is checked only
        // when a listener is set.
        connectivityReceiverListener?.onNetworkConnectionChanged(context!!.hasInternetConnection())
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }
}
