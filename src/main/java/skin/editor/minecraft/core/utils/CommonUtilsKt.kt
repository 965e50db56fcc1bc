/*
 * Gathers small Android helpers: thread and SDK-level checks, a looping fade animation, and two
 * suspend functions that turn callback-based device-ID lookups from AppMetrica and Adjust into
 * single return values. The SDK checks compare Build.VERSION.SDK_INT against named version codes.
 * The Adjust lookup uses the SDK 21 check to skip its calls on older devices. Both lookups report
 * an ID they cannot read as null.
 */
@file:JvmName("CommonUtilsKt")

package skin.editor.minecraft.core.utils

import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.adjust.sdk.Adjust
import com.adjust.sdk.OnAdidReadListener
import com.adjust.sdk.OnIsEnabledListener
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.StartupParamsCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A thread without a Looper gets null from myLooper, so it counts as off the main thread.
 */
fun isOnMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

fun getBlinkedAnimation(): AlphaAnimation {
    // Fades from 10% to full opacity over 1500 ms, and REVERSE plays it back, so one
    // dim-bright-dim cycle takes 3000 ms. INFINITE repeats it until cancelled. Each call returns a
    // new instance.
    val animation = AlphaAnimation(0.1f, 1f)
    animation.duration = 1500
    animation.repeatMode = Animation.REVERSE
    animation.repeatCount = Animation.INFINITE
    return animation
}

/**
 * Each isAtLeastSdkNN is true on that API level and every later one. For example, on API 30
 * isAtLeastSdk29 and isAtLeastSdk30 are true and isAtLeastSdk31 is false.
 */
fun isAtLeastSdk21(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}

fun isAtLeastSdk23(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

fun isAtLeastSdk24(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}

fun isAtLeastSdk25(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
}

fun isAtLeastSdk26(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun isAtLeastSdk27(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}

fun isAtLeastSdk28(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}

fun isAtLeastSdk29(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isAtLeastSdk30(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun isAtLeastSdk31(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

fun isAtLeastSdk33(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

fun isAtLeastSdk34(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}

/**
 * Suspends until AppMetrica answers the startup-parameter request. Both the device ID and its hash
 * are requested, but only deviceId is handed back.
 */
suspend fun Context.fetchAppMetricaDeviceId(): String? = suspendCoroutine { continuation ->
    try {
        AppMetrica.requestStartupParams(
            this,
            object : StartupParamsCallback {
                override fun onReceive(result: StartupParamsCallback.Result?) {
                    continuation.resume(result?.deviceId)
                }

                override fun onRequestError(
                    reason: StartupParamsCallback.Reason,
                    result: StartupParamsCallback.Result?
                ) {
                    // A failed request yields null, ignoring the reason and any partial result.
                    continuation.resume(null)
                }
            },
            listOf(
                StartupParamsCallback.APPMETRICA_DEVICE_ID,
                StartupParamsCallback.APPMETRICA_DEVICE_ID_HASH
            )
        )
    } catch (exception: Exception) {
        // If requestStartupParams throws synchronously, the caller gets null instead of the
        // exception.
        continuation.resume(null)
    }
}

suspend fun Context.fetchAdjustDeviceId(): String? = suspendCoroutine { continuation ->
    if (!isAtLeastSdk21()) {
        continuation.resume(null)
        return@suspendCoroutine
    }
    Adjust.isEnabled(this, object : OnIsEnabledListener {
        override fun onIsEnabledRead(enabled: Boolean) {
            // With Adjust disabled the adid is never requested, so the result is null.
            if (!enabled) {
                continuation.resume(null)
                return
            }
            // The adid lookup runs only after the enabled check, and its value, possibly null,
            // goes straight to the caller.
            Adjust.getAdid(object : OnAdidReadListener {
                override fun onAdidRead(adid: String?) {
                    continuation.resume(adid)
                }
            })
        }
    })
}
