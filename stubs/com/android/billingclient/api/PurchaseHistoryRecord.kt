// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
package com.android.billingclient.api

/** A past purchase; only a test puts one into the stand-in's history. */
class PurchaseHistoryRecord(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseTime: Long,
)
