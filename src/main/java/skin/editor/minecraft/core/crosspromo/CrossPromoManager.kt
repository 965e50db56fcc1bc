/*
 * Fetches cross-promo entries from CrossPromoApi on the IO dispatcher and keeps the converted list
 * in preloadedCrossPromo. Later it turns that cached list into either one random dialog or a
 * carousel list. preloadCrossPromo has to complete first: tryToShowCrossPromoDialog and
 * provideCarouselCrossPromoOffers read only the cached field, so while it is null the first does
 * nothing and the second returns an empty list. Each dialog interaction is reported through
 * sendEvent under the entry's analytic name.
 */
package skin.editor.minecraft.core.crosspromo

import android.app.Activity
import androidx.annotation.StyleRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.crosspromo.model.CarouselCrossPromoModel
import skin.editor.minecraft.core.crosspromo.model.CrossPromoModel
import skin.editor.minecraft.core.crosspromo.model.DialogCrossPromoModel
import skin.editor.minecraft.core.crosspromo.model.toCarouselModel
import skin.editor.minecraft.core.crosspromo.model.toDialogModel
import skin.editor.minecraft.core.crosspromo.model.toModel
import skin.editor.minecraft.core.crosspromo.network.CrossPromoApi
import skin.editor.minecraft.core.crosspromo.presentation.CrossPromoDialog
import skin.editor.minecraft.core.extensions.showUrlInfo
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import timber.log.Timber

class CrossPromoManager(
    private val crossPromoApi: CrossPromoApi?
) {

    /**
     * Only preloadCrossPromo writes this. A failed fetch overwrites any earlier list with null,
     * while an early return from the SDK check leaves the previous value in place.
     */
    var preloadedCrossPromo: List<CrossPromoModel>? = null
        private set

    /**
     * Preload all CrossPromos models.
     */
    suspend fun preloadCrossPromo(
        packageName: String,
        locale: String,
        appMetricaDeviceId: String?,
        appVersion: String
    ) {
        if (!isAtLeastSdk21()) {
            return
        }

        preloadedCrossPromo = getCrossPromo(packageName, locale, appMetricaDeviceId, appVersion)
    }

    suspend fun getCrossPromo(
        packageName: String,
        locale: String,
        appMetricaDeviceId: String?,
        appVersion: String
    ): List<CrossPromoModel>? {
        if (!isAtLeastSdk21()) {
            return null
        }

        // Any exception from the request or the conversion is logged and turned into null, so
        // callers cannot tell a failed fetch from a failed SDK check.
        return withContext(Dispatchers.IO) {
            try {
                val response = crossPromoApi!!.getCrossPromo(
                    packageName,
                    locale,
                    appMetricaDeviceId.orEmpty(),
                    appVersion,
                    "android"
                )
                // Entries whose toModel() yields null are dropped, so a response of 5 items with 2
                // unconvertible ones gives a 3-item list.
                val data = response.mapNotNull { it.toModel() }
                Timber.tag(TAG).d("getCrossPromo() success: $data")
                data
            } catch (e: Exception) {
                Timber.tag(TAG).d("getCrossPromo() failure: ${e.message}")
                null
            }
        }
    }

    fun tryToShowCrossPromoDialog(
        activity: Activity,
        @StyleRes crossPromoDialogTheme: Int
    ) {
        // Only entries that convert to a dialog model are candidates, and one is picked at random,
        // so with 3 candidates each has a 1-in-3 chance per call. Nothing is shown when none
        // convert or nothing was preloaded.
        preloadedCrossPromo?.mapNotNull(CrossPromoModel::toDialogModel)?.randomOrNull()?.let { dialogModel ->
            CrossPromoDialog(
                CrossPromoDialog.Args(
                    style = crossPromoDialogTheme,
                    model = dialogModel
                ),
                onDialogShowedCallback = { sendMetric(dialogModel.analyticName, "open") },
                onCloseButtonClickedListener = { sendMetric(dialogModel.analyticName,"click_close") },
                onConfirmButtonClickedListener = {
                    sendMetric(dialogModel.analyticName,"click_download")
                    activity.showUrlInfo(dialogModel.appUrl)
                },
                onTouchOutsideListener = { sendMetric(dialogModel.analyticName,"click_out_window") }
            ).show(activity)
        }
    }

    /**
     * Entries without a carousel form are skipped, and a missing cache gives an empty list rather
     * than null.
     */
    fun provideCarouselCrossPromoOffers(): List<CarouselCrossPromoModel> {
        return preloadedCrossPromo
            ?.mapNotNull(CrossPromoModel::toCarouselModel)
            .orEmpty()
    }

    private fun sendMetric(analyticName: String,eventType: String) {
        sendEvent(EVENT_NAME, analyticName, eventType)
    }

    private companion object {
        const val TAG = "CrossPromoLogTag"

        const val EVENT_NAME = "сross-promo"
    }
}
