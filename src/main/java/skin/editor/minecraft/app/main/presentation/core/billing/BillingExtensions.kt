/*
 * Extension helpers on ProductDetails that read the last pricing phase of the first subscription
 * offer. They expose that phase's currency code and its price converted from micros to units.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

import com.android.billingclient.api.ProductDetails

fun ProductDetails.getPricingPhase(): ProductDetails.PricingPhase? {
    return subscriptionOfferDetails
        ?.get(0)
        ?.pricingPhases
        ?.pricingPhaseList
        ?.run {
            if (isEmpty()) {
                return null
            } else {
                this[this.size - 1]
            }
        }
}

fun ProductDetails.getPriceCurrencyCode(): String? {
    return getPricingPhase()?.priceCurrencyCode
}

fun ProductDetails.getPrice(): String? {
    // For example, 4,990,000 micros becomes "4.99".
    return getPricingPhase()?.run {
        (this.priceAmountMicros / 1_000_000f).toString()
    }
}
