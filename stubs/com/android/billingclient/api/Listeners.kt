// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
package com.android.billingclient.api

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    /**
     * Has an empty default here so that lambdas fit; in the real library it is abstract.
     */
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecords: List<PurchaseHistoryRecord>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
