/*
 * Reads subscription prices from the last pricing phase of a product's first offer, giving null
 * when there are no offer details or no phases; amounts are converted from micros.
 */
package skin.editor.minecraft.core.subscription.billing

import com.android.billingclient.api.ProductDetails

fun ProductDetails.getPricingPhase(): ProductDetails.PricingPhase? {
    val pricingPhases = subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
    return pricingPhases?.get((pricingPhases.size - 1).takeIf { it > -1 } ?: return@getPricingPhase null)
}

fun ProductDetails.getPriceCurrencyCode(): String? =
    getPricingPhase()?.priceCurrencyCode

fun ProductDetails.getPrice(): String? =
    getPricingPhase()?.priceAmountMicros?.div(1_000_000F)?.toString()
