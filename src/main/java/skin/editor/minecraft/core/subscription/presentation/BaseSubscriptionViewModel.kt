/*
 * Runs purchase and restore requests through the shared SubscriptionManager inside viewModelScope,
 * so they are cancelled when the ViewModel is cleared. Subclasses reach the same manager through
 * the protected property.
 */
package skin.editor.minecraft.core.subscription.presentation

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.metrics.SubscriptionMetricModel

abstract class BaseSubscriptionViewModel(
    protected val subscriptionManager: SubscriptionManager,
): ViewModel() {
    
    fun doPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        metricsModel: SubscriptionMetricModel,
        needDelay: Boolean,
        onPurchaseStarted: () -> Unit,
        onPurchased: () -> Unit
    ) {
        viewModelScope.launch {
            if (needDelay) {
                // When needDelay is set, the purchase waits 2000 ms before starting; otherwise it
                // starts at once.
                delay(2000)
            }
            
            subscriptionManager.makePurchase(
                activity = activity,
                productDetails = productDetails,
                metricsModel = metricsModel,
                onPurchaseMade = onPurchased
            )
            // onPurchaseStarted runs 1000 ms after makePurchase returns. onPurchased is instead
            // passed to the manager as its onPurchaseMade callback.
            delay(1000)
            onPurchaseStarted()
        }
    }
    
    fun restorePurchase(onRestored: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The Boolean given to onRestored comes from the manager.
            subscriptionManager.restorePurchase(onRestored)
        }
    }
    
    fun doWhenActivityFinished() {
        subscriptionManager.clearActionAfterSubscription()
    }
    
}
