/*
 * When a product details lookup fails, emits an empty list to the collector and then logs the
 * throwable, so the collector still gets a value.
 */
package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.ProductDetails

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class GetProductDetailsFailure {
    suspend operator fun invoke(collector: FlowCollector<List<ProductDetails>>, e: Throwable) {
        collector.emit(emptyList())

        Timber.tag("SubscriptionLogTag").d(e)
    }
}
