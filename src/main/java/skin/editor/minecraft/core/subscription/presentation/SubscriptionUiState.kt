/*
 * Pending, Dismiss and Error are objects that carry no data. Only Success carries product models,
 * one each for week, month and year.
 */
package skin.editor.minecraft.core.subscription.presentation

import skin.editor.minecraft.core.subscription.model.BillingProductUiModel

sealed class SubscriptionUiState {
    
    data object Pending : SubscriptionUiState()
    
    data object Dismiss : SubscriptionUiState()
    
    data object Error : SubscriptionUiState()
    
    data class Success(
        val week: BillingProductUiModel,
        val month: BillingProductUiModel,
        val year: BillingProductUiModel
    ) : SubscriptionUiState()
    
}
