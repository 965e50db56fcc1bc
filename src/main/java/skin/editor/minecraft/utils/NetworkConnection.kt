/*
 * Connectivity check as a Context extension, plus a plain function that Java calls as
 * hasInternetConnectionOf(context).
 */
package skin.editor.minecraft.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.hasInternetConnection(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // A missing service and a missing active network both give false, because the chain yields
    // null and null == true is false.
    return connectivityManager?.activeNetworkInfo?.isConnected == true
}

@JvmName("hasInternetConnectionOf")
fun hasInternetConnection(context: Context): Boolean = context.hasInternetConnection()
