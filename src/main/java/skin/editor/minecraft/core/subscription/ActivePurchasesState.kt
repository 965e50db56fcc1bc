/*
 * The public purchase status: Pending until it is known, then Initialized with whether any
 * purchase is active.
 */
package skin.editor.minecraft.core.subscription

sealed class ActivePurchasesState {
    data object Pending : ActivePurchasesState()
    data class Initialized(val hasActivePurchases: Boolean) : ActivePurchasesState()
}
