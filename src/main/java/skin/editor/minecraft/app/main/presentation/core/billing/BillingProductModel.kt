/*
 * Pairs a known BillingAvailableProduct with the ProductDetails loaded for it.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

import com.android.billingclient.api.ProductDetails

data class BillingProductModel(
    val product: BillingAvailableProduct,
    val productDetails: ProductDetails
)
