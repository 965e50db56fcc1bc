/*
 * Converts billing-library purchases into PurchaseRecordModel and flattens a flow of record lists
 * before handing it to ActivePurchasesFlow.
 */
package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

fun Purchase.toPurchaseRecordModel() = PurchaseRecordModel(
    isActive = purchaseState == Purchase.PurchaseState.PURCHASED,
    purchaseToken = purchaseToken,
    purchaseTime = purchaseTime,
    products = products,
    type = BillingClient.ProductType.SUBS
)

/** Joins history and active records and keeps the active ones only. */
fun Flow<List<List<PurchaseRecordModel>>>.purchaseRecordsMapping(): Flow<List<PurchaseRecordModel>> =
    ActivePurchasesFlow(map { it.flatten() })
