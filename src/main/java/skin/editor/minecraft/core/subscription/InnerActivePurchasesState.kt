/*
 * Internal purchase states. Two data objects carry no data, and four data classes each carry a
 * payload: an optional Purchase, or a list of purchase records.
 */
package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.Purchase

import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

sealed class InnerActivePurchasesState() {
    internal data object Pending : InnerActivePurchasesState()
    internal data object NoData : InnerActivePurchasesState()
    /**
     * The purchase is nullable, so this state can also exist without any Purchase attached.
     */
    internal data class AfterPurchase(
        val purchase: Purchase?,
    ) : InnerActivePurchasesState()

    /**
     * This has the same payload as FromBillingWithoutSync and FromPreference. Only the type tells
     * them apart, so a when-match must list each one.
     */
    internal data class FromBillingWithSync(
        val activePurchases: List<PurchaseRecordModel>,
    ) : InnerActivePurchasesState()

    internal data class FromBillingWithoutSync(
        val activePurchases: List<PurchaseRecordModel>,
    ) : InnerActivePurchasesState()

    internal data class FromPreference(
        val activePurchases: List<PurchaseRecordModel>,
    ) : InnerActivePurchasesState()
}
