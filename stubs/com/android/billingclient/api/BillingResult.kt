// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
package com.android.billingclient.api

class BillingResult(
    val responseCode: Int,
    val debugMessage: String = "",
)
