/*
 * Lets any type expose the product identifier it refers to.
 */
package skin.editor.minecraft.core.subscription.billing

interface BillingAvailableProduct {
    val productId: String
}
