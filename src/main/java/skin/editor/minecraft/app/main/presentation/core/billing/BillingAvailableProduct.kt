/*
 * Pairs each subscription product constant with the product id string it is known by.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

enum class BillingAvailableProduct(
    val productId: String
) {
    WEEK_WITH_TRIAL("skins.editor.minecraft.subscription.week"),
    WEEK_WITHOUT_TRIAL("skins.minecraft.subscription.weekly"),
    MONTH_WITH_TRIAL("skin.editor.minecraft.subscription.month"),
    YEAR_WITH_TRIAL("skins.editor.minecraft.subscription.year"),
    YEAR_WITHOUT_TRIAL("skins.minecraft.subscription.yearly")
}
