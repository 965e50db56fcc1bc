// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
package com.android.billingclient.api

/** Built by a test (see BillingClient.setTestPurchases); the stand-in never makes one by itself. */
class Purchase(
    val packageName: String,
    val products: List<String>,
    val purchaseToken: String,
    val purchaseTime: Long = System.currentTimeMillis(),
    val purchaseState: Int = PurchaseState.PURCHASED,
    val quantity: Int = 1,
    val isAcknowledged: Boolean = false,
) {
    /**
     * Only PURCHASED here; the real class also has PENDING and UNSPECIFIED_STATE.
     */
    object PurchaseState {
        const val PURCHASED = 1
    }
}
