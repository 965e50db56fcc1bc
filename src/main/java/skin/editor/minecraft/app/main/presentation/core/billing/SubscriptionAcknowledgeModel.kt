/*
 * Pairs a purchase with its product details for acknowledgement; the details may be null.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class SubscriptionAcknowledgeModel(
    val productDetails: ProductDetails?,
    val purchase: Purchase,
)
