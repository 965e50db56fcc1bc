/*
 * Binds each subscription plan constant to its billing product id through
 * BillingAvailableProduct's productId; the ids follow two naming patterns, so none can be derived
 * from its constant name.
 */
package skin.editor.minecraft.common.subscription

import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct

enum class BillingAvailableProductImpl(override val productId: String) : BillingAvailableProduct {
    WEEK_WITH_TRIAL("skins.editor.minecraft.subscription.week"),
    WEEK_WITHOUT_TRIAL("skins.minecraft.subscription.weekly"),
    MONTH_WITH_TRIAL("skin.editor.minecraft.subscription.month"),
    YEAR_WITH_TRIAL("skins.editor.minecraft.subscription.year"),
    YEAR_WITHOUT_TRIAL("skins.minecraft.subscription.yearly"),
}
