// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(
        val pricingPhaseList: List<PricingPhase>,
    )

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )
}
