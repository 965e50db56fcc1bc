/*
 * Builds display data for a subscription product: its formatted price, an optional discount in
 * percent against another product compared per day, and an optional price per period. The
 * per-period price reuses the currency text found in the formatted price.
 */
package skin.editor.minecraft.core.subscription.model

import android.annotation.SuppressLint
import com.android.billingclient.api.ProductDetails
import skin.editor.minecraft.core.subscription.billing.getPricingPhase
import kotlin.math.round

data class BillingProductUiModel(
    val productDetails: ProductDetails,
    val formattedPrice: String,
    val discountPercentage: String?,
    val discountInCurrency: String?, // e.g. 1.19 € or $ 1.19
)

/**
 * Returns null when the product has no pricing phase. The percent discount needs both comparison
 * arguments, and the per-period price needs only the period.
 */
fun ProductDetails.toUiModel(
    productDaysDuration: Int,
    productForParseDiscountPercentage: ProductDetails? = null,
    daysCountForParseDiscountPercentage: Int? = null,
    periodForParseDiscountInCurrency: Int? = null,
): BillingProductUiModel? {
    return BillingProductUiModel(
        productDetails = this,
        formattedPrice = parsePrice(this) ?: return null,
        discountPercentage = if (
            productForParseDiscountPercentage != null &&
            daysCountForParseDiscountPercentage != null
        ) parseDiscountPercentage(
            productDetailsFirst = productForParseDiscountPercentage,
            productDetailsSecond = this,
            firstDaysCount = daysCountForParseDiscountPercentage,
            secondDaysCount = productDaysDuration,
        ) else null,
        discountInCurrency = if (periodForParseDiscountInCurrency != null) {
            parseDiscountInCurrency(
                this,
                formattedPrice = parsePrice(this)!!,
                periodForParseDiscountInCurrency
            )
        } else null
    )
}

private fun parsePrice(productDetails: ProductDetails): String? {
    val pricingPhases = productDetails.getPricingPhase() ?: return null

    return pricingPhases.formattedPrice
}

@SuppressLint("DefaultLocale")
private fun parseDiscountPercentage(
    productDetailsFirst: ProductDetails,
    productDetailsSecond: ProductDetails,
    firstDaysCount: Int,
    secondDaysCount: Int
): String? {
    val priceFirstDayInMicros = productDetailsFirst.getPricingPhase()?.priceAmountMicros
    val priceSecondDayInMicros = productDetailsSecond.getPricingPhase()?.priceAmountMicros

    return if (priceFirstDayInMicros != null && priceSecondDayInMicros != null) {
        // Compares per-day prices in micros, and day counts must be non-zero. For example,
        // 2,000,000 over 7 days gives 285714, and 52,000,000 over 365 days gives 142465. The ratio
        // is 49.86, which rounds to 50, so the discount is 50.
        val priceFirstPerDay = priceFirstDayInMicros / firstDaysCount
        val priceSecondPerDay = (priceSecondDayInMicros / secondDaysCount).toFloat()
        val discountPercent = 100 - round(priceSecondPerDay / priceFirstPerDay * 100).toInt()

        discountPercent.toString()
    } else null
}

private fun parseDiscountInCurrency(
    productDetails: ProductDetails,
    formattedPrice: String,
    period: Int,
): String? {
    val priceWithoutDiscountInMicros = productDetails.getPricingPhase()?.priceAmountMicros
    val pricePerWeek = priceWithoutDiscountInMicros?.div(period)?.div(1_000_000F)

    return if (pricePerWeek != null && formattedPrice.isNotBlank()) {
        // The currency text is what remains after removing digits, separators and spaces, for
        // example "€" from "1,19 €".
        val currency = formattedPrice.filter { !it.isDigit() && it != '.' && it != ',' && it != ' ' && it != '\u00A0' }

        // A price that starts with a digit keeps its currency after the number; otherwise the
        // currency goes before it.
        val numberIndex =
            if (formattedPrice[0].isDigit()) formattedPrice.length - 1
            else 0

        // For example, 4,990,000 micros over a period of 10 gives 0.499, printed as 0.50 with the
        // default locale's decimal separator.
        val priceFormatted = String.format("%.2f", pricePerWeek)
        if (numberIndex == 0){
            "$currency $priceFormatted"
        } else {
            "$priceFormatted $currency"
        }
    } else null
}
